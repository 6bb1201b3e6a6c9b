package com.sytenor.manager.utils;

public final class StringHelper {

    /**
     * newBuilder("/storage", "/") gives a builder holding "/storage/".
     */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
