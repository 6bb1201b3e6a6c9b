/*
 * Builds a PopupWindow around the given view group; the window closes on outside touches and
 * reports its dismissal to a DismissListener created with the context.
 */
package com.tortaDor.lib_base.base.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow

object PopUpWindowTools {
    fun createPopUpWindow(context: Context, vg: ViewGroup?): PopupWindow {
        val popup = PopupWindow(context).apply {
            contentView = vg
            isOutsideTouchable = true
            setOnDismissListener(DismissListener(context))
        }
        return popup
    }
}
