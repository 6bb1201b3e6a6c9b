/*
 * Implements four callback interfaces in one class, and field b decides how d, e and c are read.
 * The first constructor sets b to 1 and stores a callback manager, a request code and a reference
 * holding a launcher. a() passes an activity result to that manager and then clears the launcher.
 * execute() passes a transport context and the next attempt number to the uploader's d, and
 * invoke() picks a listener call by b.
 */
package com.applovin.exoplayer2.a

import android.content.Intent
import android.util.Pair

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.applovin.exoplayer2.ab
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

import kotlin.jvm.internal.Ref

class l_2 : com.applovin.exoplayer2.l.p.a_2<Any?>, ActivityResultCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?> {

    @JvmField
    val b: Int

    @JvmField
    val d: Any?

    @JvmField
    val c: Int

    @JvmField
    val e: Any?

    constructor(callbackManager: CallbackManager?, requestCode: Int, launcherRef: Ref.ObjectRef<*>) {
        b = 1
        d = callbackManager
        c = requestCode
        e = launcherRef
    }

    /**
     * kind becomes b; invoke sends 0 to a_2.e0 and any other value to the AnalyticsListener call.
     */
    constructor(first: Any?, second: Any?, value: Int, kind: Int) {
        b = kind
        d = first
        e = second
        c = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(obj: Any?) {
        val callbackManager = d as CallbackManager?
        val launcherRef = e as Ref.ObjectRef<Any?>
        val pair = obj as Pair<*, *>
        // When d is null, a new CallbackManagerImpl gets the result.
        val callbackManagerImpl: CallbackManager = callbackManager ?: CallbackManagerImpl()
        // The pair's first value gives the result code and its second the Intent, while c gives
        // the request code.
        callbackManagerImpl.onActivityResult(c, (pair.first as Number).toInt(), pair.second as Intent?)
        val launcher = launcherRef.b as ActivityResultLauncher<*>?
        if (launcher != null) {
            // The lock keeps the call to b() and the clearing of the reference in one block.
            synchronized(launcher) {
                launcher.b()
                launcherRef.b = null
            }
        }
    }

    /**
     * Returns null, because the work is only the call on uploader.d.
     */
    override fun execute(): Any? {
        val uploader = d as Uploader
        val transportContext = e as TransportContext
        // c is raised by one before it is passed, so 2 becomes 3.
        val nextAttempt = c + 1
        uploader.d.a(transportContext, nextAttempt)
        return null
    }

    override fun invoke(listener: Any?) {
        when (b) {
            0 -> a_2.e0(d as b.a_2, e as ab, c, listener as b)
            else -> {
                val time = d as AnalyticsListener.EventTime
                (listener as AnalyticsListener).i0(time, c)
            }
        }
    }
}
