/*
 * Holds process-wide activity state that TrackingLifecycleCallbacks writes on resume and pause,
 * and that BaseNative reads to find a host activity.
 */
package com.sytenor.manager.ads

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    val isTracking = AtomicBoolean(false)
    val resumedActivityCount = AtomicInteger(0)
    var lastResumedActivity: WeakReference<Activity>? = null
}
