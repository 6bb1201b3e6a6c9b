package com.sytenor.manager.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hot start: when the app comes back to the foreground, the launcher (the splash) opens with action
 * 5 from 5, the "front" open ad. A return from a permission page or from a full-screen ad opens
 * nothing, and uses up its flag.
 */
object SplashLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var isShowingFullScreenAd = false
    var permissionRequesting = false

    private var startedCount = 0
    private var wasInBackground = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount != 1 || !wasInBackground) return
        wasInBackground = false
        if (isShowingFullScreenAd || permissionRequesting) {
            isShowingFullScreenAd = false
            return
        }
        val splash = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        if (splash.component?.className == activity.javaClass.name) return
        activity.startActivity(splash.putExtra("new_feature_from_type", 5).putExtra("new_action_type", 5))
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0 && !activity.isChangingConfigurations) {
            startedCount = 0
            wasInBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
