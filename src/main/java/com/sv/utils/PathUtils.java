package com.sv.utils;

public class PathUtils {

    /**
     * Joins with a dot: ("com.sv.mediation.adapters", "admob") gives com.sv.mediation.adapters.admob.
     */
    public static String join(String parent, String child) {
        return parent + "." + child;
    }
}
