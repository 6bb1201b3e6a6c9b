/*
 * AdShowAction carries a kind code plus two untyped values and acts either as a native-result
 * callback or as a full-screen show callback, casting target and argument to whatever the chosen
 * path needs. As a native callback it shows or hides a FrameLayout from the load result and then
 * forwards that result to a NativeListener. As a show callback it branches on kind: 1 to 4 show
 * ads from the admob adapters with an Activity, while 5, 6 and every other value show ads from the
 * max adapters by placement string. The casts are unchecked, so a kind that does not match its
 * target and argument throws ClassCastException when the callback fires.
 */
package com.sytenor.manager.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.sv.base.BaseFullScreen
import com.sv.base.BaseNative
import com.sv.mediation.adapters.admob.Interstitial
import com.sv.mediation.adapters.admob.Open
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter
import com.sv.utils.FullScreenShowingHelper

class AdShowAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : NativeShowCallback, BaseFullScreen.OnShowDialogCallBack {

    override fun onResult(isLoaded: Boolean) {
        val container = target as FrameLayout
        val listener = argument as BaseNative.NativeListener
        // A failed load uses GONE rather than INVISIBLE, so the empty container takes no layout
        // space. The visibility is set before the listener hears the result.
        container.visibility = if (isLoaded)
            View.VISIBLE
        else
            View.GONE
        listener.onResult(isLoaded)
    }

    override fun onShowDialog() {
        when (kind) {
            // Kinds 1 to 4 need an Activity as argument. With no loaded ad they start a fresh load,
            // clear the showing flag that show() set and report false right away instead of showing.
            1 -> {
                val s = target as Interstitial
                val activity = argument as Activity
                s.interstitialAd?.let {
                    it.show(activity)
                } ?: let {
                    s.load(activity, null)
                    FullScreenShowingHelper.isShowing = false
                    s.showCallBack?.onShown(false)
                }
            }

            2 -> {
                val o = target as Open
                val activity = argument as Activity
                o.appOpenAd?.let {
                    it.show(activity)
                } ?: let {
                    o.load(activity, null)
                    FullScreenShowingHelper.isShowing = false
                    o.showCallBack?.onShown(false)
                }
            }

            3 -> {
                val r = target as Reward
                val activity = argument as Activity
                // Kinds 3 and 4 also pass a reward callback that hands the earned item to the
                // adapter's own onUserEarnedReward.
                r.rewardedAd?.let { ad ->
                    ad.show(activity) { rewardItem -> r.onUserEarnedReward(rewardItem) }
                } ?: let {
                    r.load(activity, null)
                    FullScreenShowingHelper.isShowing = false
                    r.showCallBack?.onShown(false)
                }
            }

            4 -> {
                val ri = target as RewardInter
                val activity = argument as Activity
                ri.ad?.let { ad ->
                    ad.show(activity) { rewardItem -> ri.onUserEarnedReward(rewardItem) }
                } ?: let {
                    ri.load(activity, null)
                    FullScreenShowingHelper.isShowing = false
                    ri.showCallback?.onShown(false)
                }
            }

            // Kinds 5, 6 and the else branch expect a String placement id as argument and pass it
            // straight to showAd on the max ad object.
            5 -> {
                val max = target as com.sv.mediation.adapters.max.Interstitial
                val placementId = argument as String
                max.interstitialAd.showAd(placementId)
            }

            6 -> {
                val open = target as com.sv.mediation.adapters.max.Open
                val placementId = argument as String
                open.appOpenAd.showAd(placementId)
            }

            else -> {
                val reward = target as com.sv.mediation.adapters.max.Reward
                val placementId = argument as String
                reward.rewardedAd.showAd(placementId)
            }
        }
    }
}
