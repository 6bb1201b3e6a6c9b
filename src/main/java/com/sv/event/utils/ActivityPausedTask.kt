package com.sv.event.utils

import com.sv.base_params.utils.ParamsTask
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * On the tracker's executor when an activity pauses: records the pause time as the
 * session's last event time, persists the session and, when no activity is resumed, schedules its
 * end (ParamsTask(5)), which a resume within the session timeout cancels.
 */
class ActivityPausedTask(private val time: Long) : Runnable {
    override fun run() {
        ActivityLifecycleTracker.sessionInfo?.let {
            it.sessionLastEventTime = time
            it.persist()
        }
        if (ActivityLifecycleTracker.resumedActivityCount.get() > 0) return
        synchronized(ActivityLifecycleTracker.lock) {
            ActivityLifecycleTracker.flushFuture = ActivityLifecycleTracker.executor.schedule(
                Callable { ParamsTask(5).run() }, ActivityResumedTask.SESSION_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS
            )
        }
    }
}
