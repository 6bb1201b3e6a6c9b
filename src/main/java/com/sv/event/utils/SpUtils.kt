package com.sv.event.utils

import androidx.core.content.edit

/** 支持String、Int、Boolean、Long */
object SpUtils {

    /**
     * Only String, Int, Boolean and Long are stored. Any other type, such as Float, is silently
     * ignored. Each edit is applied asynchronously.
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

    fun remove(key:String){
        getPrefs().edit().remove(key).apply()
    }
}
