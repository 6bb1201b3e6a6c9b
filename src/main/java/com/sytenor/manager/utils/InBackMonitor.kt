/*
 * Tracks how many activities are resumed: onActivityResumed adds one, onActivityPaused subtracts
 * one, and the other callbacks do nothing. The count only holds if this is registered before any
 * activity resumes, or a pause can drive it below zero.
 */
package com.sytenor.manager.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

object InBackMonitor : Application.ActivityLifecycleCallbacks {

    /**
     * Public and writable. Zero means no activity is between onResume and onPause, which also
     * happens briefly when one activity pauses before the next resumes.
     */
    var resumedCount = 0

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++;
    }

}
