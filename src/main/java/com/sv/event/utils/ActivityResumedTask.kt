package com.sv.event.utils

import android.app.Activity
import com.sv.event.core.AutomaticAnalyticsLogger
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo

/**
 * On the tracker's executor when an activity resumes: starts a session when there is none
 * (or the stored one went quiet longer than SESSION_TIMEOUT_MILLIS, which is ended first), logs
 * SessionStart for a new one, makes the activity the current screen and persists the session.
 */
class ActivityResumedTask(private val activity: Activity) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        val previousScreen = ActivityLifecycleTracker.screenInfo
        val screenInfo = ScreenInfo()
        screenInfo.name = activity.javaClass.simpleName
        screenInfo.title = activity.title?.toString() ?: ""
        screenInfo.preId = previousScreen?.screenId
        screenInfo.preName = previousScreen?.name ?: ""
        screenInfo.preTitle = previousScreen?.title ?: ""
        ActivityLifecycleTracker.screenInfo = screenInfo

        var sessionInfo = ActivityLifecycleTracker.sessionInfo
        if (sessionInfo != null && sessionInfo.sessionLastEventTime != 0L &&
            now - sessionInfo.sessionLastEventTime > SESSION_TIMEOUT_MILLIS
        ) {
            AutomaticAnalyticsLogger.logSessionEnd(sessionInfo, previousScreen ?: ScreenInfo())
            sessionInfo = null
        }
        if (sessionInfo == null) {
            sessionInfo = SessionInfo()
            sessionInfo.isResumeFromBackground = previousScreen != null
            ActivityLifecycleTracker.sessionInfo = sessionInfo
            AutomaticAnalyticsLogger.logSessionStart(sessionInfo, screenInfo)
        }
        sessionInfo.sessionLastEventTime = now
        sessionInfo.persist()
    }

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 60_000L
    }
}
