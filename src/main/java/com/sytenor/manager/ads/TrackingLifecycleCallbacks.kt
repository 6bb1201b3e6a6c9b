/*
 * Records resumed activities in ActivityLifecycleTracker and reports app activation to the
 * Facebook SDK on each resume; all other lifecycle events are ignored.
 */
package com.sytenor.manager.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.lang.ref.WeakReference

class TrackingLifecycleCallbacks(
    private val application: Application
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Clamps at zero, so a pause with no matching resume, such as one from an activity resumed
        // before registration, cannot leave the count negative.
        val count = ActivityLifecycleTracker.resumedActivityCount.decrementAndGet()
        if (count < 0) ActivityLifecycleTracker.resumedActivityCount.set(0)
    }

    override fun onActivityResumed(activity: Activity) {
        // Only resumes update this, so after a pause or destroy it still points at the old
        // activity until that activity is collected.
        ActivityLifecycleTracker.lastResumedActivity = WeakReference(activity)
        ActivityLifecycleTracker.resumedActivityCount.incrementAndGet()
        AppEventsLogger.activateApp(application)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
