/*
 * Holds the device id found by ParamsTask(1) and reads the app's first install time.
 */
package com.sv.base_params.utils;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class ParamsHelper {

    public static String did;

    /**
     * The first install time in ms, or 0 when the package manager cannot tell.
     */
    public static long getFirstInstall() {
        try {
            return Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

}
