/*
 * Runs a RAM screen that either shows its result view at once or first plays a scanning animation,
 * then an interstitial, then the result list. The scanning path is taken on the first launch, or
 * when the intent carries a nonzero source type. A lazily built adapter helper wraps moreAdapter
 * with a title row, a native ad item and a trailing spacer. The isFirstLaunch field is filled from
 * a stored preference in initView and picks event names, ad placements and finishAfterLaunch.
 * getEventName and initListener read that field, so they see false until initView has run.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.ads.InterAdDay1
import com.sytenor.manager.ads.InterAdDay2
import com.sytenor.manager.databinding.ActivityRamBinding
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.sytenor.manager.utils.InstallTimeUtils
import com.tortaDor.lib_base.base.utils.persistence.Preference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RamActivity : Hilt_RamActivity<ActivityRamBinding>() {

    /**
     * Stays false until initView copies the persisted flag into it.
     */
    private var isFirstLaunch = false

    /**
     * Built on first access, which is when initView hands its adapter to rvRam.
     */
    private val adapterHelper by lazy {
        val helper = QuickAdapterHelper.Builder(moreAdapter).build()
        helper.addBeforeAdapter(titleAdapter)
        val nativeAdapter: BaseSingleItemAdapter<NativeFunction, QuickViewHolder> = NativeContentAdapter(this)
        nativeAdapter.item = NativeFunction(listOf(103, 100), "xczsa_native_ram")
        helper.addBeforeAdapter(nativeAdapter)
        helper.addAfterAdapter(EmptySpaceAdapter())
        helper
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRamBinding
        get() = ActivityRamBinding::inflate

    override fun getToolType() = ToolType.RAM
    override fun getEventName() = if (isFirstLaunch) "first_ram_function" else "ram_status_other"

    override fun initListener() {
        // Set before super.initListener so the base setup sees the current first-launch value.
        finishAfterLaunch = isFirstLaunch
        super.initListener()
    }

    override fun initView() {
        // Preference-delegated local: reading returns the stored value (true if never written),
        // and assigning writes it back.
        var isFirstLaunch by Preference("new_is_first_launch", true)
        this.isFirstLaunch = isFirstLaunch
        // Writing false right after copying means only the first run ever reads true.
        isFirstLaunch = false

        binding.rvRam.adapter = adapterHelper.adapter

        // For example, a later launch opened with type 0 shows the result at once, while a first
        // launch or type 1 or 2 goes through scanning.
        if (!this.isFirstLaunch && intent.getNewFeatureFromType() == 0) {
            showResultView()
        } else {
            EventUtils.logEvent(
                bundleOf("source" to FromUtils.getFromName(intent.getNewFeatureFromType())),
                if (this.isFirstLaunch) "first_ram_analyze" else "ram_status_analyze"
            )
            val blue = ContextCompat.getColor(this, R.color.loading_blue_bg)
            binding.rvRam.visibility = View.GONE
            binding.clRoot.setBackgroundColor(blue)
            binding.layoutScanning.root.visibility = View.VISIBLE
            binding.layoutScanning.scanAnimation.setAnimation("ram.json")
            binding.layoutScanning.scanAnimation.playAnimation()

            lifecycleScope.launch {
                // Animate the dots until an interstitial is ready or 6 seconds have passed
                var tick = 0
                var minElapsed = 0
                while (true) {
                    // Each pass waits 200 ms, so the 6000 ms cap is reached after 30 passes.
                    delay(200L); tick++; minElapsed += 200
                    // tick % 4 cycles the trailing dots through 0, 1, 2 and 3.
                    binding.layoutScanning.statusText.text = getString(R.string.ram_space) + ".".repeat(tick % 4)
                    // Readiness is only checked for nonzero types, so a type-0 first launch always
                    // waits the full 6 seconds.
                    val hasReady = if (intent.getNewFeatureFromType() != 0) {
                        // Uses the Day2 manager once the current day differs from the install day,
                        // otherwise Day1; a missing manager counts as not ready.
                        val adManager = (if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1).fullscreenManager
                        adManager?.hasReadyAd() ?: false
                    } else false
                    if (hasReady || minElapsed >= 6000) break
                }
                // The first-launch placement takes priority over the source type.
                val adPlacement = if (this@RamActivity.isFirstLaunch) "xczsa_inter_first_ram_analyze" else when (intent.getNewFeatureFromType()) {
                    1 -> "xczsa_inter_noticebar_ram_analyze"
                    2 -> "xczsa_inter_push_ram_analyze"
                    else -> "xczsa_inter_ram_analyze"
                }
                // The list is only revealed from inside this callback.
                InterAd.show(this@RamActivity, adPlacement) {
                    binding.layoutScanning.root.visibility = View.GONE
                    binding.rvRam.visibility = View.VISIBLE
                    showResultView()
                }
            }
        }

        // Runs in both branches, so the banner shows during scanning as well.
        binding.flBanner.visibility = View.VISIBLE
        BannerAd.show(this, binding.flBanner, "xczsa_banner_ram")
    }

    override fun onBackPressed() {
        val adPlacement = when (intent.getNewFeatureFromType()) {
            1 -> "xczsa_inter_noticebar_ram_return"
            2 -> "xczsa_inter_push_ram_return"
            else -> "xczsa_inter_ram_return"
        }
        if (isFirstLaunch) EventUtils.logEventByName("first_ram_main")
        // Navigation to MainActivity and finish happen only inside the ad callback.
        InterAd.show(this, adPlacement) {
            startActivity(MainActivity.createIntent(0, this, 0))
            finish()
        }
    }

    /**
     * Releases the banner started in initView.
     */
    override fun onDestroy() { super.onDestroy(); BannerAd.destroy() }

    /**
     * Called directly on the fast path and from the interstitial callback after scanning.
     */
    fun showResultView() {
        EventUtils.logEvent(
            bundleOf("source" to FromUtils.getFromName(intent.getNewFeatureFromType())),
            if (isFirstLaunch) "first_ram_view" else "ram_status_view"
        )
        binding.clRoot.setBackgroundResource(R.drawable.gradient_main_blue)
        binding.layoutScanning.scanAnimation.cancelAnimation()
    }

    companion object {
        /**
         * type is stored under the extra that getNewFeatureFromType reads back; 1 and 2 select
         * noticebar and push placements.
         */
        fun createIntent(type: Int, context: Context): Intent =
            Intent(context, RamActivity::class.java).putExtra("new_feature_from_type", type)
    }
}
