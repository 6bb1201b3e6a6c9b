package com.sv.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class PackageUtils {

    /**
     * Opens the scenes whose default is off without the server's "k_status": only in a debuggable
     * build of the app.
     */
    public static boolean isAllowed(Context context) {
        return isDebuggable(context);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
