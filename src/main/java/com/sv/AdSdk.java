/*
 * Holds one process-wide flag that starts false and can be set and tested atomically from any
 * thread.
 */
package com.sv;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdk {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
