/*
 * Adapts two captured values to whichever callback interface a caller needs. Each override casts
 * target and payload to the types that callback expects, then forwards them with the callback's
 * own arguments to a static helper or a listener method. Only execute, the one-argument invoke and
 * c read mode; every other override ignores it. An instance must therefore be handed only to the
 * interface it was built for, or a cast throws ClassCastException. The class holds nothing beyond
 * its three constructor values, so one instance can be called repeatedly with the same captured
 * pair.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.applovin.exoplayer2.dispatch.b
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p
import com.applovin.exoplayer2.m.o
import com.applovin.impl.mediation.debugger.ui.d.d
import com.applovin.impl.privacy.a.c
import com.applovin.impl.sdk.n_2
import com.chartboost.sdk.impl.e2
import com.chartboost.sdk.impl.h0_2
import com.chartboost.sdk.impl.ld
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.share.internal.OpenGraphJSONUtility
import com.facebook.share.internal.ShareInternalUtility
import com.facebook.share.model.SharePhoto
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.FirebaseAppLifecycleListener

import kotlinx.coroutines.Deferred

import org.json.JSONException
import org.json.JSONObject

import java.util.UUID

/**
 * Shared callback implementation; [mode] selects the behaviour, [target] and [payload] are the captured values.
 */
class a_2(
  @JvmField val mode: Int,
  @JvmField val target: Any?,
  @JvmField val payload: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    p.a_2<Any?>,
    p.b<Any?>,
    d.a_2,
    c.b,
    ld.b,
    ViewIndexingTrigger.OnShakeListener,
    OpenGraphJSONUtility.PhotoJSONProcessor,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    FirebaseAppLifecycleListener {

    /**
     * Resolver entry point: target must be a Deferred. It passes the Deferred a handler built from
     * completer and the Deferred itself, then returns payload as the value the adapter keeps
     * alongside the future.
     */
    override fun a(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target as Deferred<*>
        deferred.q(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred))
        return payload
    }

    /**
     * Pairs flags with the collector's f in an Events object, so the listener receives the batch
     * of event types together with the Player taken from payload.
     */
    override fun d(listener: Any?, flags: FlagSet) {
        val collector = target as DefaultAnalyticsCollector
        val player = payload as Player?
        (listener as AnalyticsListener).C(player, AnalyticsListener.Events(flags, collector.f))
    }

    /**
     * Photo processor: target is the call's UUID and payload is a list that gathers attachments.
     * When ShareInternalUtility.a yields no attachment, the photo is dropped by returning null.
     * Otherwise the attachment is appended before the JSON is built, so the list grows even if a
     * later put fails.
     */
    override fun e(photo: SharePhoto): JSONObject? {
        val callId = target as UUID
        @Suppress("UNCHECKED_CAST")
        val attachments = payload as ArrayList<NativeAppCallAttachmentStore.Attachment>
        val attachment: NativeAppCallAttachmentStore.Attachment? = ShareInternalUtility.a(callId, photo)
        return if (attachment == null) {
            null
        } else {
            attachments.add(attachment)
            val photoJson = JSONObject()
            try {
                photoJson.put("url", attachment.d)
                // The user_generated key is written only when the flag is true; a false flag
                // leaves the key absent rather than storing false.
                if (photo.e) {
                    photoJson.put("user_generated", true)
                }
            } catch (e: JSONException) {
                // JSONException is rethrown as FacebookException, so callers see one exception
                // type for a photo that cannot be attached.
                throw FacebookException("Unable to attach images", e)
            }
            photoJson
        }
    }

    /**
     * Mode 14 hands payload's events to uploader.c.B. Any other mode treats payload as a map from
     * key to dropped count. Both branches return null.
     */
    override fun execute(): Any? {
        when (mode) {
            14 -> {
                val uploader = target as Uploader
                @Suppress("UNCHECKED_CAST")
                val events = payload as Iterable<Nothing>?
                uploader.c.B(events)
                return null
            }
            else -> {
                val uploader = target as Uploader
                val droppedCounts = payload as Map<*, *>
                // Each entry becomes one call, with its count widened to Long and reason
                // INVALID_PAYLOD. For example, an entry "k" to 3 records 3L for key k. A value
                // that is not an Int throws ClassCastException.
                for (entry in droppedCounts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String?
                    uploader.i.e(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Ignores mode and forwards target, payload, listener and flags to a static helper.
     */
    override fun invoke(listener: Any?, flags: m_2) {
        com.applovin.exoplayer2.a.a_2.N(target as com.applovin.exoplayer2.a.a_2?, payload as an?, listener as b, flags)
    }

    /**
     * Casts the captured pair and forwards it with the clicked view and action types; mode is not
     * read.
     */
    override fun onClick(view: com.applovin.impl.mediation.debugger.ui.d.a_2, actionTypes: com.applovin.impl.mediation.debugger.ui.d.c) {
      com.applovin.impl.mediation.debugger.ui.f.a_2.a(target as com.applovin.impl.mediation.debugger.ui.f.a_2?, payload as n_2?, view, actionTypes)
    }

    override fun onFlowCompleted(callback: c.a_2) {
        c.e(target as c?, payload as c.b?, callback)
    }

    override fun a() {
        h0_2.a(target as h0_2, payload as e2)
    }

    /**
     * Shake listener: starts codeless setup at most once while CodelessManager.g stays true. It
     * proceeds only when the settings have j set and FacebookSdk.d() returns true; a null
     * appSettings counts as disabled.
     */
    override fun b() {
        val appSettings = target as FetchedAppSettings?
        val appId = payload as String
        val viewIndexingTrigger: ViewIndexingTrigger = CodelessManager.a
        // When CrashShieldHandler.b reports CodelessManager as blocked, nothing runs. Any
        // Throwable is passed to CrashShieldHandler.a instead of propagating.
        if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
                val appSettingsEnabled: Boolean = appSettings != null && appSettings.j
                val sdkEnabled: Boolean = FacebookSdk.d()
                if (appSettingsEnabled && sdkEnabled) {
                    if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                        try {
                            if (CodelessManager.g) {
                                return
                            }

                            // The flag is set before the task is queued, so a second shake during
                            // the task returns early at the check above.
                            CodelessManager.g = true
                            FacebookSdk.e()
                                    .execute(com.facebook.appevents.codeless.a_2(appId, 0))
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(CodelessManager::class.java, e)
                        }

                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(CodelessManager::class.java, e)
            }

        }
    }

    /**
     * Dispatch keyed by mode. Modes 1, 2 and 4 to 8 pass target, payload and listener to static
     * helpers. Modes 17 to 25 call a method on the AnalyticsListener. Every other mode, including
     * 3, reports audio attributes. Modes 18, 21, 22, 24 and 25 use neither target nor payload.
     */
    override fun invoke(listener: Any?) {
        when (mode) {
            1 -> com.applovin.exoplayer2.a.a_2.v(target as b.a_2?, payload as an.a_2?, listener as b)
            2 -> com.applovin.exoplayer2.a.a_2.g0(target as b.a_2?, payload as ak?, listener as b)
            4 -> com.applovin.exoplayer2.a.a_2.W(target as b.a_2?, payload as ac?, listener as b)
            5 -> com.applovin.exoplayer2.a.a_2.d0(target as b.a_2?, payload as com.applovin.exoplayer2.g.a_2?, listener as b)
            6 -> com.applovin.exoplayer2.a.a_2.k(target as b.a_2?, payload as am?, listener as b)
            7 -> com.applovin.exoplayer2.a.a_2.w(target as b.a_2?, payload as o?, listener as b)
            8 -> com.applovin.exoplayer2.a.a_2.h0(target as b.a_2?, payload as com.applovin.exoplayer2.h.m_2?, listener as b)
            17 -> {
                val eventTime = target as AnalyticsListener.EventTime?
                val metadata = payload as Metadata?
                (listener as AnalyticsListener).A(eventTime, metadata)
            }
            18 -> (listener as AnalyticsListener).D0()
            19 -> {
                val eventTime = target as AnalyticsListener.EventTime?
                val videoSize = payload as VideoSize
                val analyticsListener = listener as AnalyticsListener
                // Mode 19 first reports the size through l0, then calls K0 on the same listener.
                analyticsListener.l0(eventTime, videoSize)
                val dimension: Int = videoSize.b
                analyticsListener.K0()
            }
            20 -> {
                val eventTime = target as AnalyticsListener.EventTime?
                val tracks = payload as Tracks?
                (listener as AnalyticsListener).Q(eventTime, tracks)
            }
            21 -> (listener as AnalyticsListener).B0()
            22 -> (listener as AnalyticsListener).a0()
            23 -> {
                val eventTime = target as AnalyticsListener.EventTime?
                val playbackParameters = payload as PlaybackParameters?
                (listener as AnalyticsListener).d0(eventTime, playbackParameters)
            }
            24 -> (listener as AnalyticsListener).C0()
            25 -> (listener as AnalyticsListener).V()
            else -> {
                val eventTime = target as AnalyticsListener.EventTime?
                val audioAttributes = payload as AudioAttributes?
                (listener as AnalyticsListener).k0(eventTime, audioAttributes)
            }
        }
    }

    /**
     * Mode 27 builds entries through DefaultTrackSelector.g with payload as a String. Any other
     * mode uses DefaultTrackSelector.f with payload as an IntArray. The two helpers take
     * rendererIndex and group in different positions, and both results are cast unchecked to
     * List<Nothing>.
     */
    override fun c(rendererIndex: Int, group: TrackGroup, columns: IntArray): List<Nothing> {
        @Suppress("UNCHECKED_CAST")
        return when (mode) {
            27 -> DefaultTrackSelector.g(
                    rendererIndex,
                    group,
                    target as DefaultTrackSelector.Parameters?,
                    payload as String?,
                    columns
            )
            else -> DefaultTrackSelector.f(
                    target as DefaultTrackSelector.Parameters?,
                    payload as IntArray?,
                    rendererIndex,
                    group,
                    columns
            )
        } as List<Nothing>
    }
}
