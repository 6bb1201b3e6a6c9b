package com.sv.manager;

import kotlin.jvm.functions.Function2;

/**
 * Compares two values with a Kotlin comparison function.
 */
public final class FunctionCompare {

    public static int compare(Function2 compare, Object first, Object second) {
        return ((Number) compare.invoke(first, second)).intValue();
    }
}
