/*
 * Sends one named event to three places: the event SDK's AppEventQueue, Facebook's AppEventsLogger
 * for two specific names only, and Firebase Analytics for every name. The name is normalized
 * first. The SDK must already be initialized, or the call throws before anything is sent. The
 * caller's bundle is changed in place by adding a currency parameter.
 */
package com.sytenor.manager.utils

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.tortaDor.lib_base.base.init.getAppContext
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.utils.PackageUtils

object EventUtils {
    private val logger by lazy { AppEventsLogger.newLogger(getAppContext()) }

    fun logEventByName(name: String) {
        logEvent(Bundle(), name)
    }

    @JvmStatic
    fun logEvent(bundle: Bundle, name: String) {
        // Strips "ptyrt_" and every dot, so "ptyrt_home.show" becomes "homeshow".
        val strippedName = name.replace("ptyrt_", "")
        println()
        var eventName = strippedName.replace(".", "")
        // Throws IllegalArgumentException before anything is queued or sent if the SDK is not
        // initialized.
        require(EventSdk.initialized.get()) { "Event has not init!" }
        EventHelper.params
        val event = AppEvent()
        event.event = eventName
        event.cat = 2
        event.setData(bundle)
        event.isDebug = PackageUtils.isDebuggable(EventSdk.context!!)
        AppEventQueue.addEvent(event)
        // Truncation comes after queuing, so the queued AppEvent keeps the full name, while
        // Facebook and Firebase get at most the first 40 characters.
        if (eventName.length > 40) {
            eventName = eventName.substring(0, 40)
        }
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, XorStringDecoder.decodeXorBase64("T0le"))
        // "adRevenue" is logged to Facebook twice, under its own name and as "AdImpression". Names
        // other than these two skip Facebook entirely.
        if (eventName == "adRevenue") {
            logger.logEvent(eventName, bundle)
            logger.logEvent("AdImpression", bundle)
        } else if (eventName == XorStringDecoder.decodeXorBase64("bnVue3Zbfkh/bH90b38qKis=")) {
            logger.logEvent(eventName, bundle)
        }
        FirebaseAnalytics.getInstance(getAppContext()).logEvent(eventName, bundle)
    }
}
