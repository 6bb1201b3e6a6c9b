/*
 * Sets up the whole app when it starts. Global helpers come first, then the event and ad SDKs with
 * server settings from BuildConfig, then activity lifecycle callbacks and broadcast receivers. The
 * companion keeps the coroutine jobs of shown notifications where any component can reach them.
 */
package com.sytenor.manager

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.facebook.FacebookSdk
import com.sv.AdSdk
import com.sv.core.SdkHelper
import com.sv.entity.InitParams
import com.sv.event.EventSdk
import com.sytenor.manager.ads.TrackingLifecycleCallbacks
import com.sytenor.manager.receiver.BatteryChargingReceiver
import com.sytenor.manager.receiver.BatteryStatusReceiver
import com.sytenor.manager.receiver.UnlockScreenBroadcastReceiver
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.InBackMonitor
import com.sytenor.manager.utils.SplashLifecycleTracker
import com.tortaDor.lib_base.base.utils.persistence.Preference
import com.tortaDor.lib_base.base.utils.persistence.SpPersistence
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

@HiltAndroidApp
class FileApp : Hilt_FileApp() {

    /**
     * Hands back the componentManager kept by the generated Hilt_FileApp base.
     */
    override fun componentManager(): ApplicationComponentManager = componentManager

    /**
     * The start-up nothing else does: blankj, the preferences, both SDKs on the server settings of
     * BuildConfig, the lifecycle trackers and the broadcasts only a running app receives.
     */
    override fun initSdk() {
        // Goes first because the SDK code reads the application through Utils.getApp, as
        // ParamsHelper.getFirstInstall does.
        Utils.init(this)
        Preference.persistence = SpPersistence()
        Preference.context = this
        FacebookSdk.sdkInitialize(this)
        // EventSdk.init stores the context and params and registers its own session tracker, and
        // only then marks itself initialized.
        EventSdk.init(this, BuildConfig.SERVER_BASE_URL, BuildConfig.EVENT_SECRET_KEY)
        // The builder is filled inside apply and then handed to the InitParams constructor; only
        // baseUrl and configKey are set here.
        val adParams = InitParams.Builder().apply {
            baseUrl = BuildConfig.SERVER_BASE_URL
            configKey = BuildConfig.AD_CONFIG_KEY
        }
        // Ad events the SDK reports are passed on to EventUtils.logEvent, and onReady does
        // nothing.
        AdSdk.init(this, InitParams(adParams), object : SdkHelper.SdkCallBack {
            override fun onEvent(bundle: Bundle, name: String) = EventUtils.logEvent(bundle, name)

            override fun onReady() {}
        })
        // This InBackMonitor is the app's own object in com.sytenor.manager.utils, registered as
        // it is, not the SDK's com.sv.utils class of the same name.
        registerActivityLifecycleCallbacks(InBackMonitor)
        registerActivityLifecycleCallbacks(TrackingLifecycleCallbacks(this))
        registerActivityLifecycleCallbacks(SplashLifecycleTracker)
        val notExported = ContextCompat.RECEIVER_NOT_EXPORTED
        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the current battery state as
        // soon as it registers.
        ContextCompat.registerReceiver(this, BatteryStatusReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED), notExported)
        ContextCompat.registerReceiver(this, BatteryChargingReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }, notExported)
        ContextCompat.registerReceiver(this, UnlockScreenBroadcastReceiver(), IntentFilter(Intent.ACTION_USER_PRESENT), notExported)
    }

    /**
     * A ConcurrentHashMap lets different threads add and remove jobs without outside locking.
     */
    companion object {
        /** Jobs kept for shown notifications, by notification id; dismissing or opening one cancels its job. */
        val registry: MutableMap<Int, Job> = ConcurrentHashMap()
    }
}
