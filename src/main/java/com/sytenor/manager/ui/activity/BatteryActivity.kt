/*
 * Shows the battery status screen, framed by a banner and interstitial ads. When the launching
 * intent carries a non-zero source type, a scanning animation and animated status text run for up
 * to six seconds. The scan ends early once the day-dependent interstitial has an ad ready. An
 * interstitial for that source then plays, and its callback reveals the result list. A zero source
 * goes straight to the result view, and pressing back always shows a return interstitial before
 * reopening the main screen.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.ads.InterAdDay1
import com.sytenor.manager.ads.InterAdDay2
import com.sytenor.manager.databinding.ActivityBatteryBinding
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.sytenor.manager.utils.InstallTimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatteryActivity : BaseToolActivity<ActivityBatteryBinding>() {

    companion object {
        fun newIntent(from: Int, context: Context): Intent {
            return Intent(context, BatteryActivity::class.java).apply {
                // The source type is stored as an int extra; the rest of this class branches on
                // the value read back by getNewFeatureFromType.
                putExtra("new_feature_from_type", from)
            }
        }
    }

    /**
     * Launched in lifecycleScope, so the scan coroutine is cancelled when the activity is
     * destroyed.
     */
    private var scanJob: Job? = null

    override fun getToolType(): ToolType {
        return ToolType.BATTERY
    }


    override fun getEventName(): String {
        return "battery_status_other"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityBatteryBinding
        get() = ActivityBatteryBinding::inflate

    override fun initView() {
        binding.rvBattery.adapter = adapterHelper.adapter

        // A source of 0 skips the scan and ad wait entirely and shows results at once.
        if (intent.getNewFeatureFromType() != 0) {
            EventUtils.logEvent(
                bundleOf(Pair("source", FromUtils.getFromName(intent.getNewFeatureFromType()))),
                "ptyrt_battery_status_analyze"
            )
            // Scan-phase background; showResultView later replaces it with a drawable.
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this@BatteryActivity, R.color.battery_size_bg))
            binding.scanningBinding.scanAnimation.setAnimation("battery.json")
            binding.scanningBinding.scanAnimation.playAnimation()
            binding.scanningBinding.root.isVisible = true
            // The list stays hidden until the interstitial callback runs, so results never appear
            // before the ad step.
            binding.rvBattery.isVisible = false
            scanJob = lifecycleScope.launch {
                var dotCount = 0
                val totalDurationMillis = 6 * 1000L // 总时长 6 秒
                val delayInterval = 200L
                // With i = 0, 200 … 5800, this runs at most 30 ticks of 200 ms, which is 6
                // seconds.
                for (i in 0 until totalDurationMillis step delayInterval) {
                    delay(delayInterval)
                    dotCount++

                    val dotString = StringBuilder()
                    // Dots cycle 1, 2, 3, 0 as dotCount goes 1, 2, 3, 4, so the text pulses
                    // without growing.
                    repeat(dotCount % 4) {
                        dotString.append(".")
                    }
                    binding.scanningBinding.statusText.text =
                        getString(R.string.scanning_apps) + dotString

                    // 检查广告是否加载完成
                    if (intent.getNewFeatureFromType() != 0) {
                        // Day-two ads are used once the current day differs from the install day;
                        // otherwise day-one ads are used.
                        val inter =
                            if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2
                            else InterAdDay1
                        val adManager = inter.fullscreenManager
                        // Leaves the loop as soon as an ad is ready; a null manager or no ready ad
                        // keeps waiting until the 6 seconds run out.
                        if (adManager?.hasReadyAd() == true) {
                            break
                        }
                    }
                }

                // Source 1 maps to the notice-bar placement, sources 2 and 4 to the push
                // placement, and every other non-zero value, such as 3, to the default placement.
                val placement = when (intent.getNewFeatureFromType()) {
                    1 -> "xczsa_inter_noticebar_battery_analyze"
                    2, 4 -> "xczsa_inter_push_battery_analyze"
                    else -> "xczsa_inter_battery_analyze"
                }
                InterAd.show(this@BatteryActivity, placement) {
                    binding.scanningBinding.root.isGone = true
                    binding.rvBattery.isVisible = true
                    showResultView()
                }
            }
        } else {
            showResultView()
        }

        binding.flBanner.isVisible = true
        BannerAd.show(this@BatteryActivity, binding.flBanner, "xczsa_banner_battery")
    }

    override fun onBackPressed() {
        // Same source mapping as the scan placement, but for the return interstitial.
        val placement = when (intent.getNewFeatureFromType()) {
            1 -> "ixczsa_nter_noticebar_battery_return"
            2, 4 -> "xczsa_inter_push_battery_return"
            else -> "xczsa_inter_battery_return"
        }
        InterAd.show(this@BatteryActivity, placement) {
            // Instead of the default back behaviour, this always opens the main screen and
            // finishes, but only after the ad callback fires.
            startActivity(MainActivity.createIntent(0, this@BatteryActivity, 0))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner shown in initView.
        BannerAd.destroy()
    }

    /**
     * rvBattery 的组合适配器：标题、原生广告内容、底部留白
     */
    private val adapterHelper by lazy {
        // Built lazily, on first use in initView.
        QuickAdapterHelper.Builder(moreAdapter)
            .build()
            .apply {
                addBeforeAdapter(titleAdapter)
                addBeforeAdapter(
                    NativeContentAdapter(this@BatteryActivity).apply {
                        item = NativeFunction(
                            listOf(102, 100),
                            "xczsa_native_battery"
                        )
                    }
                )
                addAfterAdapter(EmptySpaceAdapter())
            }
    }

    fun showResultView() {
        EventUtils.logEvent(
            bundleOf(Pair("source", FromUtils.getFromName(intent.getNewFeatureFromType()))),
            "ptyrt_battery_status_view"
        )
        binding.contentLayout.setBackgroundResource(R.drawable.screen_speed_bg)
        // Also called on the direct path, where the animation was never started.
        binding.scanningBinding.scanAnimation.pauseAnimation()
    }
}
