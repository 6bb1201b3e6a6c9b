package com.sytenor.manager.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils

/**
 * mode 0: target is an AppUtils.AppInfo whose store link is shared; mode 1: target is an Activity
 * that goes back.
 */
class ViewClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, storePage((target as AppUtils.AppInfo).packageName))
            v.context.startActivity(Intent.createChooser(send, null))
        } else {
            (target as Activity).onBackPressed()
        }
    }
}
