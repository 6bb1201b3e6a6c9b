package com.sv.utils;

import com.sv.entity.AdLogParams;

/**
 * The ad SDK's log helpers.
 */
public final class AdLogHelper {

    /**
     * Sends the builder's fields as the named ad event.
     */
    public static void logEvent(AdLogParams.Builder builder, String event) {
        AdSdkEventUtils.dispatchEvent(new AdLogParams(builder).toBundle(), event);
    }

    /**
     * Time from start to now in whole units: elapsed(now, start, 1000L) gives elapsed seconds.
     */
    public static Long elapsed(long now, long start, long unit) {
        return (now - start) / unit;
    }
}
