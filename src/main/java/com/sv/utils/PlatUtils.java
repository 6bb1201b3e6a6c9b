/*
 * Maps a platform code to its mediation adapter package path and its display name; codes 1 and 5
 * both map to AdMob.
 */
package com.sv.utils;

public class PlatUtils {

    /***
     * 获取平台对应的适配器路径
     */
    public static String getAdapterClassPath(int platForm) {
        // Code 0 and any code outside 1 to 5 return an empty string rather than a path.
        switch (platForm) {
            case 0:
                return "";
            case 1:
                return PathUtils.join("com.sv.mediation.adapters", "admob");
            case 2:
                return PathUtils.join("com.sv.mediation.adapters", "max");
            case 3:
                return PathUtils.join("com.sv.mediation.adapters", "bigo");
            case 4:
                return PathUtils.join("com.sv.mediation.adapters", "meta");
            case 5:
                return PathUtils.join("com.sv.mediation.adapters", "admob");
            default:
                return "";
        }

    }

    public static String getPlatformName(int platForm) {
        switch (platForm) {
            case 1:
                return "AdMob";
            case 2:
                return "Max";
            case 3:
                return "Bigo";
            case 4:
                return "Meta";
            case 5:
                return "AdMob";
            default:
                // Code 0 also lands here, so it reads OTHER while its adapter path is empty.
                return "OTHER";
        }

    }



}
