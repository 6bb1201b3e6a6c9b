/*
 * Builds session start and session end events from session and screen info and queues them through
 * AppEventQueue. Each event carries its fields in a Bundle under the keys below and is marked cat
 * 1, so it is still uploaded when only cat 1 events are allowed.
 */
package com.sv.event.core

import android.os.Bundle
import com.sv.event.EventSdk
import com.sv.event.model.AppEvent
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.PackageUtils

/**
 * automatic lifecycle event
 */
internal object AutomaticAnalyticsLogger {
    /**
     * Bundle keys shared by both events; PARAM_SCREEN_CLASS is sent under the key screen_name.
     */
    private const val PARAM_SCREEN_TITLE = "screen_title"
    private const val PARAM_SCREEN_ID = "screen_id"
    private const val PARAM_SCREEN_CLASS = "screen_name"
    private const val PARAM_DURATION = "duration_ms"
    private const val PARAM_SESSION_ID = "session_id"
    private const val PARAM_IS_FROM_BACKGROUND = "is_resume_from_background"

    fun logSessionEnd(sessionInfo: SessionInfo, screenInfo: ScreenInfo) {
        val bundle = Bundle()

        val screenName = screenInfo.name
        val sessionEnd = sessionInfo.sessionLastEventTime
        val sessionDuration = sessionEnd - sessionInfo.sessionStartTime
        // Duration is last event time minus start time, e.g. 4500 - 1000 = 3500 ms, but 0 when the
        // last event time is 0.
        val actualDuration = if(sessionEnd != 0L) sessionDuration else 0

        bundle.putString(PARAM_SESSION_ID, sessionInfo.sessionId.toString())
        bundle.putString(PARAM_SCREEN_ID, screenInfo.screenId.toString())
        bundle.putString(PARAM_SCREEN_CLASS, screenName)
        // Session end reuses the screen name as the title, while session start sends the screen's
        // title.
        bundle.putString(PARAM_SCREEN_TITLE, screenName)
        bundle.putLong(PARAM_DURATION, actualDuration.toLong())

        val appEvent = AppEvent()
        appEvent.event = "SessionEnd"
        appEvent.cat = 1
        // Throws if EventSdk.context has not been set before this call.
        appEvent.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
        appEvent.setData(bundle)
        AppEventQueue.addEvent(appEvent)
    }

    fun logSessionStart(sessionInfo: SessionInfo, screenInfo: ScreenInfo) {
        val bundle = Bundle()

        val screenName = screenInfo.name
        val screenTitle = screenInfo.title
        val isResumeFromBackground = sessionInfo.isResumeFromBackground

        bundle.putString(PARAM_SESSION_ID, sessionInfo.sessionId.toString())
        bundle.putString(PARAM_SCREEN_ID, screenInfo.screenId.toString())
        bundle.putString(PARAM_SCREEN_CLASS, screenName)
        bundle.putString(PARAM_SCREEN_TITLE, screenTitle)
        bundle.putBoolean(PARAM_IS_FROM_BACKGROUND, isResumeFromBackground)

        val appEvent = AppEvent()
        appEvent.event = "SessionStart"
        appEvent.cat = 1
        appEvent.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
        appEvent.setData(bundle)
        AppEventQueue.addEvent(appEvent)
    }
}
