package com.sv.core

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.sv.base.BaseSdkInit
import com.sv.entity.AdLogParams
import com.sv.mediation.adapters.admob.Interstitial
import com.sv.mediation.adapters.admob.Open
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils
import com.sv.utils.LogUtils
import com.sv.utils.RevenueUtils

// mode selects which of the merged callbacks this instance performs. Mode 4 is one platform's
// init listener in ThirdAdSdk.initThirdSdks: first is its Map.Entry<Integer, BaseSdkInit>, second
// the shared boolean[1] "all succeeded", third the shared int[1] count of results.
// Modes 5 to 8 are the paid-event listeners of the AdMob Interstitial, Open, Reward and RewardInter
// adapters: first is the adapter, second the placement, third the ad source read when the show began.
class AdSdkListener(@JvmField val mode: Int, private val first: Any?, private val second: Any?, private val third: Any?) :
    BaseSdkInit.SdkInitListener, OnPaidEventListener {

    // Logs adRevenue in USD through the adapter, then feeds the revenue totals and the unit's last revenue.
    override fun onPaidEvent(adValue: AdValue) {
        val revenue = adValue.valueMicros / 1000000.0
        val (unitId, logEvent) = when (mode) {
            5 -> (first as Interstitial).let { it.adUnitId to it::logEvent }
            6 -> (first as Open).let { it.placementId to it::logEvent }
            7 -> (first as Reward).let { it.adUnitId to it::logEvent }
            else -> (first as RewardInter).let { it.adUnitId to it::logEvent }
        }
        val builder = AdLogParams.Builder()
        builder.sceneAlias = second as String?
        builder.adSource = third as String?
        builder.value = revenue
        builder.revenue = revenue
        builder.currency = "USD"
        builder.adId = unitId
        logEvent("adRevenue", builder)
        RevenueUtils.trackRevenue(revenue)
        AdmobRevenueUtils.recordRevenue(revenue, unitId)
    }

    // Once every stored platform has answered, the listener given to initThirdSdks hears it.
    override fun onInitFinished(success: Boolean) {
        val entry = first as Map.Entry<*, *>
        val allSuccess = second as BooleanArray
        val count = third as IntArray
        val finished = synchronized(count) {
            allSuccess[0] = allSuccess[0] && success
            count[0]++
            count[0] == ThirdAdSdk.sdkInstances.size
        }
        LogUtils.debug("init plat finish:" + entry.key + " success:" + success)
        if (finished) {
            LogUtils.debug("init all plat finish, all success:" + allSuccess[0])
            ThirdAdSdk.listener?.onInitFinished()
        }
    }
}
