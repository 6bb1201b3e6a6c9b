package com.tortaDor.lib_base.base.utils

import android.app.Activity
import android.content.Context
import android.widget.PopupWindow

/**
 * Restores the host activity's window to full opacity when a popup closes.
 */
class DismissListener(private val context: Context) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val window = (context as? Activity)?.window ?: return
        window.attributes = window.attributes.apply { alpha = 1f }
    }
}
