package com.sv.utils;

public class ActivityUtils {

    private static final String KEY_MAIN_ACTIVITY_CLZ_NAME = "main_activity_clz_name";

    private static final String mainActivityClzName = SpUtils.getPrefs()
            .getString(KEY_MAIN_ACTIVITY_CLZ_NAME, "");

}
