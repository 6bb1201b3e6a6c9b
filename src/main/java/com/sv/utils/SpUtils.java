/*
 * Lazily opens the adsdk SharedPreferences and caches it in a static field shared by all callers,
 * with a helper that writes one boolean.
 */
package com.sv.utils;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SpUtils {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = Utils.getApp().getSharedPreferences("adsdk" ,0 );
        }
        return prefs;
    }

    public static void putBoolean(String key,boolean value) {
        SharedPreferences.Editor editor =getPrefs().edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply();
    }

}
