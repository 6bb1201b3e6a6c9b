/*
 * Shares one main-thread Handler and one background pool across the module. postDelayed runs a
 * command on the main thread after the given number of milliseconds, and workExecutor runs the
 * tasks queued from IProvider.
 */
package com.sv.base_params.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable command, long delayMills) {
        mainHandler.postDelayed(command, delayMills);
    }

    public static final ThreadPoolExecutor workExecutor;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal, so the pool has a fixed size, for example 17 threads
        // on 8 processors. Idle threads are not timed out, since core timeout is never enabled.
        int corePoolSize = processors * 2 + 1;
        workExecutor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128), new ThreadFactory() {
            public final AtomicInteger threadCounter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                // Threads are named work-pool-1, work-pool-2 and so on, with the count running
                // from 1 for the life of the process.
                return new Thread(runnable, "work-pool-" + threadCounter.getAndIncrement());
            }
        });
    }

    public static final HandlerExecutor dispatcher = new HandlerExecutor(mainHandler);
}
