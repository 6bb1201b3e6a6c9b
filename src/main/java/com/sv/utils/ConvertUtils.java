package com.sv.utils;

public class ConvertUtils {

    /**
     * Config values arrive as strings; null, empty or non-numeric text gives 0.
     */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
