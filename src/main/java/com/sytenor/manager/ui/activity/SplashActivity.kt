/*
 * Shows a timed loading screen that starts the notification-permission flow, preloads ads,
 * animates a progress bar and then hands off to a feature page behind an open ad. initData
 * launches a coroutine timer kept in timerJob, and each tick may end the wait early once an open
 * ad is ready. Every exit path goes through finishSplash. It picks the next page from the extras
 * written by createIntent. It either reveals the start controls on first launch or shows the open
 * ad and starts that page from the ad's callback before finishing.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.sytenor.manager.R
import com.sytenor.manager.ads.InterAdDay1
import com.sytenor.manager.ads.InterAdDay2
import com.sytenor.manager.ads.InterOpenAdDay1
import com.sytenor.manager.ads.InterOpenAdDay2
import com.sytenor.manager.ads.NativeAd
import com.sytenor.manager.databinding.ActivitySplashBinding
import com.sytenor.manager.ext.getNewActionType
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.service.FixService
import com.sytenor.manager.service.StartInPageCallback
import com.sytenor.manager.ui.fragment.StoPermissionUtils
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.sytenor.manager.utils.InstallTimeUtils
import com.tortaDor.lib_base.base.init.getAppContext
import com.tortaDor.lib_base.base.utils.persistence.Preference
import com.sv.AdSdk
import com.sv.core.SdkHelper
import com.tenjin.android.TenjinSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    /**
     * Holds the running timer so finishSplash can cancel it; it is assigned only in initData.
     */
    private var timerJob: Job? = null
    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate


    override fun initData() {
        // On API 33+ notifications need a runtime grant, so the service start is routed through
        // the permission callback when the grant is missing; older versions and granted cases
        // start it directly.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.isGranted(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                val permissionUtils = PermissionUtils.permission(android.Manifest.permission.POST_NOTIFICATIONS)
                permissionUtils.callback(StartInPageCallback(this))
                permissionUtils.request()
            } else {
                FixService.startInPage(this)
            }
        } else {
            FixService.startInPage(this)
        }
        // Any source other than 0 fetches remote config, which requires the ad SDK to be
        // initialized first; require throws IllegalArgumentException if it is not.
        if (this.intent.getNewFeatureFromType() != 0) {
            require(AdSdk.initialized.get()) { "Sdk has not init!" }
            SdkHelper.requestConfig { }
        }
        timerJob = lifecycleScope.launch {
            // Earliest moment, between 1000 and 1999 ms, at which a ready open ad may end the
            // wait.
            val randomTime = Random.nextInt(1000, 2000)
            // Action types 0 and 5 wait up to 6000 ms and all others 2000 ms; with 200 ms ticks
            // that is 30 or 10 ticks.
            val totalTime = if (this@SplashActivity.intent.getNewActionType() == 0 || this@SplashActivity.intent.getNewActionType() == 5) 6000 else 2000
            val interval = 200L
            var timeElapsed = 0
            var dotCount = 0
            while (timeElapsed < totalTime) {
                delay(interval)
                timeElapsed += interval.toInt()
                dotCount++
                val progress = (timeElapsed * 100) / totalTime
                // Progress is an integer percentage, e.g. 1200 ms of 6000 gives 20; the animated
                // setter exists only from API 24.
                if (SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progress.setProgress(progress, true)
                } else {
                    binding.progress.progress = progress
                }

                // Because dotCount is already 1 on the first tick, the text cycles through two,
                // three, then one dot.
                val dots = ".".repeat((dotCount % 3) + 1)
                binding.statusText.text =
                    "${getString(R.string.starting_file_manager)}$dots"
                val ad =
                    if (InstallTimeUtils.isDifferentDayFromInstall()) InterOpenAdDay2 else InterOpenAdDay1
                // Ends early only when the day-specific open ad is loaded and randomTime has
                // passed. finishSplash cancels this job, so the next delay throws
                // CancellationException and the loop stops.
                if (ad.fullscreenManager?.hasReadyAd() == true
                    && timeElapsed > randomTime
                ) {
                    finishSplash(this@SplashActivity)
                }
            }
            // Reached only when the full time runs out without an early finish.
            if (SDK_INT >= Build.VERSION_CODES.N) {
                binding.progress.setProgress(100, true)
            } else {
                binding.progress.progress = 100
            }
            finishSplash(this@SplashActivity)
        }
    }

    /**
     * Both controls pass started = true, which skips the first-launch branch and routes to
     * RamActivity.
     */
    override fun initListener() {
        binding.startButton.setOnClickListener {
            finishSplash(this, true)
        }
        binding.skipText.setOnClickListener {
            finishSplash(this, true)
        }
    }

    /**
     * Logs the page view with the source name, then starts loading the open, interstitial and
     * native ads; the open ad chosen here by install day is the one the timer polls and
     * finishSplash shows.
     */
    override fun initView() {
        EventUtils.logEvent(
            bundleOf(
                "source" to FromUtils.getFromName(
                    this@SplashActivity.intent.getNewFeatureFromType()
                )
            ),
            "ptyrt_splash_page_view"
        )
        binding.skipText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.skipText.paint.isAntiAlias = true
        (if (InstallTimeUtils.isDifferentDayFromInstall()) InterOpenAdDay2 else InterOpenAdDay1)
            .loadAndShow(this@SplashActivity, false) { }
        (if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1)
            .loadAndShow(this, false) { }
        NativeAd.loadAd(this, false) { }
    }

    /**
     * Runs on every resume, so the Tenjin connect call repeats each time the splash returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        TenjinSDK.getInstance(
            getAppContext(),
            "YOUR_TENJIN_API_KEY"
        )
            .apply {
                setAppStore(TenjinSDK.AppStoreType.googleplay)
            }.connect()
    }

    companion object {
        /**
         * Read-only here; it is stored under new_is_first_launch and defaults to true when nothing
         * is stored.
         */
        private val isFirstLaunch by Preference("new_is_first_launch", true)
        /**
         * Uses the same two extra keys that TransferActivity.createIntent writes, so values
         * forwarded from there keep their meaning.
         */
        fun createIntent(actionType: Int, context: Context, fromType: Int): Intent {
            return Intent(context, SplashActivity::class.java)
                .putExtra("new_feature_from_type", fromType)
                .putExtra("new_action_type", actionType)
        }

        /**
         * Called from the timer and from both buttons, so it must tolerate running more than once.
         * started is true when the start or skip control was tapped.
         */
        private fun finishSplash(activity: SplashActivity, started: Boolean = false) {
            EventUtils.logEventByName("ptyrt_finish_loading")
            // Cancelling here also stops the loop when this runs from inside the timer coroutine.
            activity.timerJob?.cancel()
            val actionType = activity.intent.getNewActionType()
            val fromType = activity.intent.getNewFeatureFromType()

            // Action type 3 needs full storage access and falls back to the main page without it.
            // Any unknown action type opens no page. Start on the first launch opens the first RAM
            // analysis, which clears the first-launch flag and then leads to the main page.
            val intent: Intent? = if (started) RamActivity.createIntent(fromType, activity) else when (actionType) {
                // When started is true it overrides actionType, e.g. a tap with action type 2
                // still opens RamActivity rather than BatteryActivity.
                0 -> MainActivity.createIntent(actionType, activity, fromType)
                1 -> RamActivity.createIntent(fromType, activity)
                2 -> BatteryActivity.newIntent(fromType, activity)
                3 -> if (StoPermissionUtils.hasAllStoragePermission())
                    JunkActivity.createIntent(fromType, activity)
                else
                    MainActivity.createIntent(actionType, activity, fromType)

                else -> null
            }

            // The placement depends on source and action together; e.g. source 1 with action 2
            // matches none of the named cases and falls to else.
            val placementId = when {
                fromType == 0 -> "xczsa_inter_open_splash"
                fromType == 1 && actionType == 0 -> "xczsa_inter_open_push"
                fromType == 5 && actionType == 5 -> "xczsa_inter_open_front"
                else -> ""
            }

            // On first launch a timer finish only swaps the progress group for the start group; a
            // page opens later, after a tap calls back in with started = true.
            if (isFirstLaunch && !started) {
                activity.timerJob?.cancel()
                activity.binding.progressGroup.visibility = View.GONE
                activity.binding.startGroup.visibility = View.VISIBLE
            } else {
                (if (InstallTimeUtils.isDifferentDayFromInstall()) InterOpenAdDay2 else InterOpenAdDay1)
                    .show(activity, placementId, true) {
                        // Source 5 with action 5 never starts a page, even after a tap, and a null
                        // intent starts nothing either; in every case the activity still finishes.
                        if (intent != null && !(activity.intent.getNewFeatureFromType() == 5 && activity.intent.getNewActionType() == 5)) {
                            activity.startActivity(intent)

                        }
                        activity.finish()
                    }
            }
        }
    }
}
