/*
 * Loads and shows a full-screen ad for one placement through an AdFullscreenManager that is
 * created lazily and kept in a public field. loadAndShow creates the manager if needed, then
 * either reports a cached ready ad or starts a load. show never creates the manager, so a show
 * before any load only starts a load and returns false. Once a manager exists, show drops repeated
 * requests and checks whether the placement is enabled. It then ranks the unit's loaded
 * containers, reports the bid results, logs them and shows the winner, sometimes after first
 * finishing another activity.
 */
package com.sytenor.manager.ads

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.sytenor.manager.utils.SplashLifecycleTracker
import com.sv.base.plat.BaseBigoAd
import com.sv.base_params.utils.ConfigHelper
import com.sv.base_params.utils.ExecutorUtils
import com.sv.common.AdType
import com.sv.core.AdConfig
import com.sv.core.Config
import com.sv.entity.AdLogParams
import com.sv.manager.AdFullscreenManager
import com.sv.manager.BaseAdManager
import com.sv.manager.container.BaseAdContainer
import com.sv.utils.AdLogHelper
import com.sv.utils.FullScreenShowingHelper
import com.sv.utils.LogUtils
import com.sv.utils.PlatUtils
import com.sv.utils.SpUtils

abstract class BaseFullScreen {

    abstract fun getPlacementId(): String

    /**
     * With noCache false and a ready ad it reports true without loading; otherwise the load result
     * is passed through, and nothing is shown here.
     */
    fun loadAndShow(activity: Activity, noCache: Boolean, callback: (Boolean) -> Unit) {
        val fullScreenManager = fullscreenManager()
        if (!noCache && fullScreenManager.hasReadyAd()) {
            callback(true)
            return
        }
        fullScreenManager.loadFullScreen(activity) { callback(it) }
    }

    fun show(activity: Activity, placement:String, noCache: Boolean, callback: (Boolean) -> Unit) {
        // An empty placement counts as success and skips everything, including creating the
        // manager.
        if (placement.isEmpty()) {
            callback(true)
            return
        }
        // Reads the field, so show never creates the manager itself. If there is none yet, a load
        // starts and the caller gets false.
        val fullScreenManager = fullscreenManager
        if (fullScreenManager == null) {
            // The load result is ignored, so this call returns false even if the load later
            // succeeds.
            loadAndShow(activity, true) {}
            callback(false)
            return
        }
        // Set before the checks below, so it is true even when show then leaves without displaying
        // an ad.
        SplashLifecycleTracker.isShowingFullScreenAd = true
        // Removes the prefix wherever it appears; for example "xczsa_home" becomes "home".
        val placementId = placement.replace("xczsa_", "")
        val showCallback: (Boolean) -> Unit = { callback(it) }

        // Drop a request for the same placement made within 500 ms of the previous one
        if (ConfigHelper.getDefaultConfig().optBoolean("is_limit_repeat_request", true)) {
            val repeated = placementId == fullScreenManager.scene &&
                    System.currentTimeMillis() - fullScreenManager.timestamp < 500L
            if (repeated) {
                LogUtils.debug("FullScreen Ad :" + placementId + " request canceled,cuz repeatedly request in 500ms")
            }
            // Scene and timestamp are also updated for a dropped request, so a caller retrying
            // every 400 ms keeps being dropped, because each attempt restarts the 500 ms window.
            fullScreenManager.scene = placementId
            fullScreenManager.timestamp = System.currentTimeMillis()
            // A dropped repeat returns without invoking the callback at all.
            if (repeated) {
                return
            }
        }

        // Goes on when Config enables the placement and either the "xss" pref is false or the
        // manager is marked preload; otherwise the else branch reports true.
        if (Config.isEnabled(placementId, noCache) && (!SpUtils.getPrefs().getBoolean("xss", false) || fullScreenManager.preload)) {
            val requestParams = AdLogParams.Builder()
            requestParams.sceneAlias = placementId
            requestParams.adTypeAlias = "Interstitial"
            requestParams.adType = 4
            AdLogHelper.logEvent(requestParams, "adRequest")
            // Looked up by the manager's placement, not by the caller's placementId.
            val unitConfig = AdConfig.findUnit(fullScreenManager.placement)
            if (unitConfig == null) {
                showCallback(false)
                return
            }
            val candidates = ArrayList<BaseAdContainer<*>>()
            // Keeps only unit ids that already have a registered container holding a full-screen
            // ad; other ids are skipped.
            for (param in unitConfig.params) {
                val candidate = BaseAdManager.containers[param.unitId] as BaseAdContainer<*>?
                if (candidate != null && candidate.ad is com.sv.base.BaseFullScreen) {
                    candidates.add(candidate)
                }
            }
            val strategy = unitConfig.strategy
            val winner = fullScreenManager.pickAd(strategy, candidates, null)
            // The second pick is given the winner as its last argument, and its result is used
            // only for the bid notifications below.
            val runnerUp = fullScreenManager.pickAd(strategy, candidates, winner)
            val winnerAd = winner?.ad
            if (winner == null || winnerAd == null) {
                // With no usable winner, a fresh load starts for later and false is reported now.
                fullScreenManager.loadFullScreen(activity, null)
                showCallback(false)
                return
            }

            // Report the bidding result to Bigo ads when the winner's revenue is low
            if ((winnerAd as com.sv.base.BaseFullScreen).getRevenue() < 100.0 && runnerUp != null) {
                val runnerUpAd = runnerUp.ad
                if (runnerUpAd != null) {
                    val bidWinner = winner.ad
                    if (bidWinner is BaseBigoAd) {
                        // The winner learns the runner-up's revenue and source, and the loser
                        // learns the winner's; each call happens only when that ad is a
                        // BaseBigoAd.
                        bidWinner.notifyWin(
                            (runnerUpAd as com.sv.base.BaseFullScreen).getRevenue(),
                            (runnerUp.ad as com.sv.base.BaseFullScreen).getAdSource()
                        )
                    }
                    val bidLoser = runnerUp.ad
                    if (bidLoser is BaseBigoAd) {
                        bidLoser.notifyLoss(
                            (winner.ad as com.sv.base.BaseFullScreen).getRevenue(),
                            (winner.ad as com.sv.base.BaseFullScreen).getAdSource()
                        )
                    }
                }
            }

            val adType = AdType.fromType(winner.adType)
            val bidWinParams = AdLogParams.Builder()
            bidWinParams.adId = winner.unitId
            bidWinParams.adType = adType.typeId
            bidWinParams.adTypeAlias = adType.alias
            bidWinParams.medSource = PlatUtils.getPlatformName(winner.platform)
            bidWinParams.sceneAlias = placementId
            // Revenue is read from the container's lastRevenue, not from the ad's getRevenue used
            // in the comparison above.
            bidWinParams.ggRevenue = winner.lastRevenue
            AdLogHelper.logEvent(bidWinParams, "bidWin")

            // Finish the first activity outside the app's root package; the ad is then shown after a short delay
            var finishedForeignActivity = false
            // Checked only while FullScreenShowingHelper reports a full-screen ad as showing, and
            // the break finishes at most one activity.
            if (FullScreenShowingHelper.isShowing) {
                val activities = ActivityUtils.getActivityList()
                val name = activity.javaClass.name
                val packageName = name.substring(0, name.lastIndexOf("."))
                // Drops the last two segments of the class name; for
                // com.example.app.ui.MainActivity, packageName is com.example.app.ui and
                // rootPackage is com.example.app.
                val rootPackage = packageName.substring(0, packageName.lastIndexOf("."))
                for (other in activities) {
                    if (!other.javaClass.name.startsWith(rootPackage)) {
                        other.finish()
                        LogUtils.debug("finish " + other.javaClass.name)
                        finishedForeignActivity = true
                        break
                    }
                }
            }
            if (finishedForeignActivity) {
                // The winner is shown 300 ms later through ExecutorUtils, so the result reaches
                // the callback only after that delay.
                ExecutorUtils.postDelayed({
                    (winner.ad as com.sv.base.BaseFullScreen)
                        .show(activity, placementId, noCache) { showCallback(it) }
                }, 300L)
                return
            }
            (winner.ad as com.sv.base.BaseFullScreen)
                .show(activity, placementId, noCache) { showCallback(it) }
        } else {
            // Skipping by config or pref reports true, the same as a completed show, so callers
            // cannot tell the two apart.
            showCallback(true)
            LogUtils.debug("FullScreen Ad :" + placementId + "close by Tag or isSub")
        }
    }

    /**
     * show reads this field directly and treats null as never loaded, while the private function
     * of the same name fills it on first use.
     */
    var fullscreenManager: AdFullscreenManager? = null

    /**
     * Creates the manager on its first call with the subclass's placement id and returns the same
     * instance after that.
     */
    private fun fullscreenManager(): AdFullscreenManager {
        if (fullscreenManager == null) {
            fullscreenManager = AdFullscreenManager(getPlacementId())
        }
        return fullscreenManager!!
    }
}
