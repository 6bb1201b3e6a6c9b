/*
 * Receives activity lifecycle events and forwards the work to background executors. Resume and
 * pause update the shared resumed-activity count, cancel any pending scheduled flush while holding
 * the tracker lock, and queue a task on the tracker's single executor. That executor runs these
 * tasks in callback order. Create and stop submit ParamsTask instances instead, with stop using
 * AppEventQueue's executor.
 */
package com.sv.event.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sv.base_params.utils.ParamsTask
import com.sv.event.core.AppEventQueue

class StartTrackingCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityLifecycleTracker.executor.execute(ParamsTask(4))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleTracker.resumedActivityCount.incrementAndGet()
        synchronized(ActivityLifecycleTracker.lock) {
            // cancel(false) stops the flush only if it has not started and does not interrupt a
            // running one. Clearing the field under the lock keeps pause and resume from both
            // acting on the same future.
            ActivityLifecycleTracker.flushFuture?.let { it.cancel(false)
                ActivityLifecycleTracker.flushFuture=null
            }
        }
        ActivityLifecycleTracker.executor.execute (ActivityResumedTask(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        val count = ActivityLifecycleTracker.resumedActivityCount.decrementAndGet()
        // If a pause arrives without a matching resume, the count would drop below zero, so it is
        // reset to 0 here, for example from 0 to -1 and back to 0.
        if(count<0){
            ActivityLifecycleTracker.resumedActivityCount.set(0)
        }
        synchronized(ActivityLifecycleTracker.lock) {
            ActivityLifecycleTracker.flushFuture?.let {
                it.cancel(false)
                ActivityLifecycleTracker.flushFuture=null
            }

        }
        // The pause time is read here on the callback thread, so the task records when the pause
        // happened, not when the executor gets to it.
        ActivityLifecycleTracker.executor.execute (ActivityPausedTask(System.currentTimeMillis()))
    }

    override fun onActivityStopped(activity: Activity) {
        AppEventQueue.executor.execute (ParamsTask(2))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
