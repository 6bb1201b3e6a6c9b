package com.sv.utils;

public final class StringHelper {

    /**
     * join("last_revenue", unit) gives "last_revenue" + unit.
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
