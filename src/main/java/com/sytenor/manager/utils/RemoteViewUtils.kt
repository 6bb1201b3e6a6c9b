package com.sytenor.manager.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

object RemoteViewUtils {
    /**
     * Measures with EXACTLY specs built from width and height in dp converted by ConvertUtils.dp2px. Then it
     * lays the view out at the origin and draws it into an ARGB_8888 bitmap of the measured size.
     */
    fun captureViewBitmap(view: RoundProgressBar, width: Int, height: Int): Bitmap {
        // 测量并布局视图
        view.measure(
                View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(width.toFloat()), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(height.toFloat()), View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // 创建位图并绘制到 Canvas 上
        val bitmap = Bitmap.createBitmap( view.measuredWidth,
        view.measuredHeight,
        Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

}
