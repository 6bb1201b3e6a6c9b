package com.sv.event.net

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object HttpRequestHelper {
    /**
     * One thread runs the uploads, one at a time.
     */
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
