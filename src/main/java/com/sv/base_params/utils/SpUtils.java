/*
 * Wraps one private SharedPreferences file named "sv", which is opened lazily from the app context
 * on first access and cached in prefs for every later read and write.
 */
package com.sv.base_params.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SpUtils {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = Utils.getApp().getSharedPreferences("sv", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(String key, String newValue) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, newValue);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getString already sees the new value.
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent. Callers pass "" or "{}" and test for that
        // value.
        return getPrefs().getString(key, defaultValue);
    }

}
