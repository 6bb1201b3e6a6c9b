/*
 * Runs one of six background jobs chosen by the constructor's taskType; any other value does
 * nothing. The jobs read and write shared singletons: ParamsHelper.did and preferences for the
 * device id, AppEventQueue and AppEventStore for pending events, and ActivityLifecycleTracker for
 * the current session. Job 4 rebuilds session state from preference keys with the same names that
 * job 5 removes when a session ends. The install-referrer job only opens a connection, and its
 * outcome reaches ReferrerStateListener later.
 */
package com.sv.base_params.utils

import android.text.TextUtils
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sv.event.core.AppEventQueue
import com.sv.event.core.AppEventStore
import com.sv.event.core.AutomaticAnalyticsLogger
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.event.utils.getPrefs
import java.util.UUID

/**
 * taskType selects the job: 0 install referrer, 1 device id, 2 persist queued events, 3 timed
 * flush, 4 restore session, 5 end session.
 */
class ParamsTask(private val taskType: Int) :Runnable{
    override fun run() {
        when (taskType) {
            0 -> {
                val referrerClient = InstallReferrerClient.newBuilder(Utils.getApp()).build()
                // startConnection returns at once, and the setup result reaches the listener later
                // through a callback, so the listener is handed the client to use then.
                referrerClient.startConnection(ReferrerStateListener(referrerClient))
            }
            1 -> {
                // A stored id wins, so the advertising id is only fetched when this preference is
                // empty.
                ParamsHelper.did = SpUtils.getString("pref_request_params_did", "")
                if (TextUtils.isEmpty(ParamsHelper.did)) {
                    try {
                        // getAdvertisingIdInfo blocks and throws IllegalStateException on the main
                        // thread, so this job must run on a background thread.
                        val id = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp())
                        // With ad tracking limited, the advertising id is not used and a random
                        // UUID takes its place.
                        if (id.isLimitAdTrackingEnabled) {
                            ParamsHelper.did = UUID.randomUUID().toString()
                        } else {
                            ParamsHelper.did = id.id
                        }
                        // The key is read again here: if it now holds a value, that value is only
                        // logged, and the id just derived stays in memory without being saved.
                        val storedDid = SpUtils.getString("pref_request_params_did", "")
                        if (storedDid.isNotEmpty()) {
                            Log.d("base-params", "init did:" + storedDid)
                        } else {
                            // A null id or either of these literal values is replaced by a random
                            // UUID before it is saved.
                            if (ParamsHelper.did == null || "00000000-0000-0000-0000-000000000000" == ParamsHelper.did || "0000-0000" == ParamsHelper.did) {
                                ParamsHelper.did = UUID.randomUUID().toString()
                            }
                            Log.d("base-params", "init did:" + ParamsHelper.did)
                            SpUtils.putString("pref_request_params_did", ParamsHelper.did)
                        }
                    } catch (e: Exception) {
                        // Any exception in the block falls back to a random UUID, which is saved
                        // so that later runs reuse it.
                        e.printStackTrace()
                        ParamsHelper.did= UUID.randomUUID().toString()
                        SpUtils.putString("pref_request_params_did", ParamsHelper.did)
                    }
                }
            }
            2 -> {
                // The current collection is taken before the lock, and it is replaced with an
                // empty one only after the store write.
                val eventsToPersist = AppEventQueue.eventCollection
                // Load, append and save run under the AppEventStore lock, so two persists cannot
                // interleave and drop each other's events.
                synchronized(AppEventStore) {
                    val events = AppEventStore.loadEvents()
                    events.addAll(eventsToPersist.events)
                    AppEventStore.saveEvents(events)
                }
                AppEventQueue.eventCollection = AppEventCollection()
            }
            3 -> {
                // The scheduled-flush handle is cleared before flushing, because this run is that
                // scheduled flush.
                AppEventQueue.flushFuture = null
                AppEventQueue.flush(FlushReason.TIMER)
            }
            4 -> {
                var sessionInfo = ActivityLifecycleTracker.sessionInfo
                // An empty in-memory session is the only case filled in; an existing session is
                // left as it is.
                if (sessionInfo == null) {
                    // A missing key gives the empty default, so no session is restored and the
                    // tracker's session stays null.
                    var sessionId = getPrefs().getString("session_id", "")!!
                    sessionInfo = if (sessionId.isNotEmpty()) {
                        val startTime = getPrefs().getLong("last_session_info_start_time", 0L)
                        val endTime = getPrefs().getLong("last_session_info_end_time", 0L)
                        val isResumeFromBackground = getPrefs().getBoolean("is_resume_from_background", false)
                        // The times default to 0 and the flag to false when absent, and
                        // UUID.fromString throws IllegalArgumentException on a malformed id.
                        SessionInfo(UUID.fromString(sessionId), startTime, endTime, isResumeFromBackground)
                    } else {
                        null
                    }
                    ActivityLifecycleTracker.sessionInfo = sessionInfo
                }
            }
            5 -> {
                endSession()
            }
        }
    }


    companion object{

        /**
         * The session ends only when no activity is resumed. In that case it logs the end, using a
         * blank SessionInfo or ScreenInfo where none exists, removes the four saved session keys
         * and clears the in-memory session.
         */
        private fun endSession() {
            if (ActivityLifecycleTracker.resumedActivityCount.get() <= 0) {
                val sessionInfo = ActivityLifecycleTracker.sessionInfo ?: SessionInfo()
                val currentScreenInfo = ActivityLifecycleTracker.screenInfo ?: ScreenInfo()
                AutomaticAnalyticsLogger.logSessionEnd(sessionInfo, currentScreenInfo)
                com.sv.event.utils.SpUtils.remove("session_id")
                com.sv.event.utils.SpUtils.remove("is_resume_from_background")
                com.sv.event.utils.SpUtils.remove("last_session_info_start_time")
                com.sv.event.utils.SpUtils.remove("last_session_info_end_time")
                ActivityLifecycleTracker.sessionInfo = null
            }
            // This runs whether or not the session ended, and clears the tracker's flush handle
            // under its lock.
            synchronized(ActivityLifecycleTracker.lock) { ActivityLifecycleTracker.flushFuture = null }
        }


    }

}
