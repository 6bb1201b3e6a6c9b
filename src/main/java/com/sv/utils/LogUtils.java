/*
 * Writes debug and error messages to logcat under the tag AdSDK.
 */
package com.sv.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AdSDK";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
