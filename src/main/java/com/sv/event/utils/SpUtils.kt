/*
 * A thin key-value store over a private SharedPreferences file named "Event". The file is opened
 * lazily through Utils.getApp(), and String, Int, Boolean and Long values are written by type.
 */
package com.sv.event.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.blankj.utilcode.util.Utils

/**
 * Stays null until the first getPrefs call, which opens the file and caches it for every later
 * call.
 */
private var prefs: SharedPreferences? = null
fun getPrefs(): SharedPreferences {
    if (prefs == null) {
        prefs = Utils.getApp().getSharedPreferences("Event", Context.MODE_PRIVATE)
    }
    return prefs!!
}

/** 支持String、Int、Boolean、Long */
object SpUtils {

    /**
     * Chooses the typed putter from the runtime type of value. Any other type is ignored without
     * error. The edit block applies the change asynchronously instead of committing it.
     */
    fun put(value: Any, key: String) {
        when (value) {
            is String -> {
                getPrefs().edit {
                    putString(key, value)
                }
            }
            is Int -> {
                getPrefs().edit {
                    putInt(key, value)
                }
            }
            is Boolean -> {
                getPrefs().edit {
                    putBoolean(key, value)
                }
            }
            is Long -> {
                getPrefs().edit {
                    putLong(key, value)
                }
            }
        }
    }

    /**
     * Removes the key and applies the change asynchronously.
     */
    fun remove(key:String){
        getPrefs().edit().remove(key).apply()
    }
}
