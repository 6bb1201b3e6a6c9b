package com.applovin.exoplayer2.a

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.d.c0_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.i.ac
import com.applovin.exoplayer2.g_2
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.inmobi.media.v0
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.SettingActivity
import com.sytenor.manager.ui.activity.SplashActivity
import com.sytenor.manager.ui.fragment.NativeFragment
import com.sytenor.manager.ui.fragment.ToolFragment
import com.sv.base.BaseNative
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.manager.AdFullscreenManager
import com.sv.manager.AllAdManager
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream

// b_3 selects which of the merged callbacks this instance performs.
class h(@JvmField val b_3: Int) : com.applovin.exoplayer2.l.p.b<Any?>, g_2.a_2<g_2>, com.applovin.exoplayer2.l.h<Any?>,
    com.applovin.exoplayer2.d.h.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g.a_2,
    ListenerSet.Event<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any?>, OnSuccessListener<Any?>,
    SdkHelper.RequestCallBack, BaseNative.NativeListener, BaseMultiItemAdapter.OnItemViewTypeListener<Any?>,
    ThirdAdSdk.OnThirdSDKListener, AdFullscreenManager.FullScreenManagerLoadCallBack, BaseNative.NativeLoadListener,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider {

    /**
     * Only mode is kept, as b_3; the event time and metadata are dropped, so this builds the same
     * instance as h(mode).
     */
    constructor(time: AnalyticsListener.EventTime, metadata: MediaMetadata, mode: Int) : this(mode)

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        return b0_2.a(this, uri, map)
    }

    override fun apply(o: Any?): Any? {
        // Throws ClassCastException unless o is a MessagingClientEventExtension.
        val extension = o as MessagingClientEventExtension
        val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
        val outputStream = ByteArrayOutputStream()
        // An IOException here is swallowed, so the returned array holds whatever was written
        // before the failure and may be empty.
        try {
            encoder.a(extension, outputStream)
        } catch (ignored: IOException) {
        }
        return outputStream.toByteArray()
    }

    override fun d(position: Int, list: List<Any?>): Int {
        // Modes 6 and 7 read list items as MideaFileModel, and every other mode reads them as
        // ToolType. A list of the other kind throws ClassCastException, and position must be a
        // valid index.
        return when (b_3) {
            6 -> (list[position] as MideaFileModel).contentType.viewType
            7 -> (list[position] as MideaFileModel).contentType.viewType
            else -> (list[position] as ToolType).itemType.viewType
        }
    }

    override fun finish() {
        // Modes 3 and 5 only read a static member, and mode 12 does nothing. Any other mode
        // forwards to SdkHelper.sdkCallBack, and the call is skipped when that callback is null.
        when (b_3) {
            3 -> MainActivity.defaultTab
            5 -> SplashActivity.Companion
            12 -> {
            }
            else -> SdkHelper.sdkCallBack?.onFinish()
        }
    }

    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        a_2.i0(listener as b, flags)
    }

    override fun then(task: Task<Any?>): Any? {
        FcmBroadcastProcessor.c
        // Always returns -1, whatever the task's outcome.
        return -1
    }

    override fun onLoadResult(success: Boolean) {
        AllAdManager.managers
    }

    override fun invoke(obj: Any?) {
        // Mode 0 calls Z on the listener, and every other mode calls D.
        when (b_3) {
            0 -> (obj as AnalyticsListener).Z()
            else -> (obj as AnalyticsListener).D()
        }
    }

    override fun accept(obj: Any?) {
        // Mode 2 calls hI, mode 3 calls hG, and every other mode calls hH.
        when (b_3) {
            2 -> (obj as com.applovin.exoplayer2.d.g.a_2).hI()
            3 -> (obj as com.applovin.exoplayer2.d.g.a_2).hG()
            else -> (obj as com.applovin.exoplayer2.d.g.a_2).hH()
        }
    }

    override fun onNativeResult(success: Boolean) {
        // Each branch only reads a constant, so no mode has any effect here.
        when (b_3) {
            4 -> SettingActivity.REQUEST_CODE
            9 -> NativeFragment.REQUEST_CODE
            10 -> NativeFragment.REQUEST_CODE
            else -> ToolFragment.INDEX_DEFAULT
        }
    }

    override fun onCompleted() {
        SdkHelper.appContext
    }

    override fun createExtractors(): Array<h_2> {
        // Each listed mode picks one extractor factory. Unlisted modes, such as 0 to 5 and 11,
        // fall through to b0_2.b().
        return when (b_3) {
            6 -> com.applovin.exoplayer2.e.a.a_2.a()
            7 -> com.applovin.exoplayer2.e.b.b.a()
            8 -> com.applovin.exoplayer2.e.c.b.a()
            9 -> com.applovin.exoplayer2.e.e.d.a()
            10 -> com.applovin.exoplayer2.e.f.d.a()
            12 -> com.applovin.exoplayer2.e.g.e.a()
            13 -> com.applovin.exoplayer2.e.g.g.a()
            14 -> com.applovin.exoplayer2.e.h.c.a()
            15 -> com.applovin.exoplayer2.e.i.a_2.a()
            16 -> ac.a()
            17 -> com.applovin.exoplayer2.e.i.c.a()
            18 -> com.applovin.exoplayer2.e.i.e.a()
            19 -> com.applovin.exoplayer2.e.i.w.a()
            20 -> com.applovin.exoplayer2.e.j.a_2.a()
            else -> b0_2.b()
        }
    }

    override fun evaluate(z1: Int, z2: Int, z3: Int, z4: Int, z5: Int): Boolean {
        // Only mode 11 uses the f.d check; every other mode uses g.e.g.d with the same five
        // arguments.
        return when (b_3) {
            11 -> com.applovin.exoplayer2.e.f.d.b(z1, z2, z3, z4, z5)
            else -> com.applovin.exoplayer2.g.e.g.d(z1, z2, z3, z4, z5)
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        // Unlisted modes, including 0, fall through to m.b.a.
        return when (b_3) {
            1 -> com.applovin.exoplayer2.b.d.a(bundle)
            23 -> com.applovin.exoplayer2.h.a.a_2.a(bundle)
            24 -> com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle)
            25 -> com.applovin.exoplayer2.i.a_2.a(bundle)
            26 -> com.applovin.exoplayer2.j.c.c_2.b(bundle)
            27 -> com.applovin.exoplayer2.j.c.e.a(bundle)
            28 -> com.applovin.exoplayer2.j.i.a(bundle)
            else -> com.applovin.exoplayer2.m.b.a(bundle)
        }
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun onReady(str: String?) {
        InMemoryTokenStorage.a(str)
    }

    override fun onSuccess(appSetIdInfo: Any?) {
        // Throws ClassCastException unless the result is an AppSetIdInfo.
        v0.a(appSetIdInfo as AppSetIdInfo)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    override fun release() {
        c0_2.a()
    }
}
