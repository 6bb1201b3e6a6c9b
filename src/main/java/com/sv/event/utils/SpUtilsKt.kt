package com.sv.event.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

private var prefs: SharedPreferences? = null
/**
 * Created on first use. getSharedPreferences returns one instance per name, so a duplicate
 * creation on another thread is harmless.
 */
fun getPrefs(): SharedPreferences {
    if (prefs == null) {
        prefs = Utils.getApp().getSharedPreferences("Event", Context.MODE_PRIVATE)
    }
    return prefs!!
}
