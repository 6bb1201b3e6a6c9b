/*
 * Runs a junk-file scan and clean across three screens: scanning, a list of grouped files, then
 * cleaning and a result list. initData starts the scanning animation and a dotted status loop,
 * then asks JunkVm for the groups. handleJunkGroups holds the scanning screen for a minimum time,
 * or until an interstitial is ready, before showing the list or a zero result. The clean button
 * sends the checked files to viewModel.deleteFile, and handleCleanFile waits the same way before
 * showResult. The two start timestamps and two looping jobs are shared across these steps, and the
 * group adapter's items feed every size sum.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.ads.InterAdDay1
import com.sytenor.manager.ads.InterAdDay2
import com.sytenor.manager.databinding.ActivityJunkBinding
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.model.CleanResult
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.JunkGroup
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.CleanResultAdapter
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.JunkGroupAdapter
import com.sytenor.manager.ui.adapter.LargeEmptySpaceAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.sytenor.manager.utils.InstallTimeUtils
import com.sytenor.manager.vm.JunkVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import com.xuexiang.xui.utils.XToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JunkActivity : Hilt_JunkActivity<ActivityJunkBinding>() {
    /**
     * Every branch on the intent's feature type compares it with ZERO; any other value doubles the
     * minimum waits and sends the scan result through an interstitial.
     */
    companion object {
        private const val ZERO = 0

        /**
         * The feature type is stored as an extra on the intent, and each feature-type branch in
         * this activity reads it back from that intent.
         */
        fun createIntent(featureType: Int, context: Context): Intent {
            return Intent(context, JunkActivity::class.java)
                .putExtra("new_feature_from_type", featureType)
        }
    }

    private val viewModel: JunkVm by viewModels()

    private val mJunkGroupAdapter by lazy {
        JunkGroupAdapter()
    }

    private val mNativeJunkContentAdapter: NativeContentAdapter by lazy {
        NativeContentAdapter(this)
    }
    /**
     * Puts the title and native content rows before the junk groups and a large empty space after
     * them; being lazy, it is built when initView first reads its adapter.
     */
    private val mJunkAdapterHelper: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(mJunkGroupAdapter).build().apply {
            this.addBeforeAdapter(titleAdapter)
            this.addBeforeAdapter(mNativeJunkContentAdapter)
            this.addAfterAdapter(LargeEmptySpaceAdapter())
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityJunkBinding
        get() = ActivityJunkBinding::inflate

    /**
     * Both progress screens share the same red background, and both lists get their adapters here,
     * before any data arrives.
     */
    override fun initView() {
        EventUtils.logEvent(
            bundleOf("source" to FromUtils.getFromName(intent.getNewFeatureFromType())),
            "ptyrt_junk_scan_process"
        )
        val bg = ContextCompat.getColor(this, R.color.xred)
        binding.toolScanningLayout.root.setBackgroundColor(bg)
        binding.cleaningLayout.root.setBackgroundColor(bg)
        binding.junkListLayout.itemList.adapter = mJunkAdapterHelper.adapter
        binding.largeFileResultLayout.resultList.adapter = mResultAdapterHelper.adapter
        BannerAd.show(
            this,
            binding.flBanner,
            "xczsa_banner_junk"
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.junkListLayout.actionButton.setOnClickListener {
            startCleaning()
        }
        // Keeps the clean button's size label matching the checked files whenever a group changes.
        mJunkGroupAdapter.onGroupChanged = {
            updateSizeText()
        }
    }

    /**
     * The observers are registered before getJunkGroup is called, so its result reaches
     * handleJunkGroups.
     */
    override fun initData() {
        super.initData()
        observeLiveData(viewModel.junkGroup, ::handleJunkGroups)
        observeLiveData(viewModel.deleteResult, ::handleCleanFile)

        // The minimum display time in handleJunkGroups counts from this point.
        startTime = System.currentTimeMillis()
        binding.toolScanningLayout.root.visibility = View.VISIBLE
        binding.toolScanningLayout.scanAnimation.setAnimation("redundantfile.json")
        binding.toolScanningLayout.scanAnimation.playAnimation()
        showLoading()
        viewModel.getJunkGroup()
    }

    private var cleanJob: Job? = null
    private var loadingJob: Job? = null

    /**
     * Shows a cycling dot count every 200 ms: i = 1, 2, 3, 4 gives ".", "..", "...", "" and then
     * repeats. The loop never ends by itself; hideLoading cancels it, or the lifecycle scope does.
     */
    private fun showLoading() {
        loadingJob = lifecycleScope.launch {
            delay(200)
            var i = 0
            while (true) {
                i++
                val dots = buildString {
                    // i % 4 keeps the dot count between zero and three.
                    for (j in 0 until i % 4) {
                        append(".")
                    }
                }
                binding.toolScanningLayout.statusText.text =
                    getString(R.string.str_scanning) + dots
                delay(200)
            }
        }
    }

    /**
     * Records cleanStartTime so handleCleanFile can measure the minimum cleaning-screen time from
     * the click.
     */
    private fun startCleaning() {
        cleanStartTime = System.currentTimeMillis()
        binding.junkListLayout.root.visibility = View.GONE
        binding.cleaningLayout.root.visibility = View.VISIBLE
        binding.cleaningLayout.cleaningAnimation.playAnimation()
        cleanJob = lifecycleScope.launch {
            delay(200)
            var i = 0
            while (true) {
                i++
                val dots = buildString {
                    for (j in 0 until i % 4) {
                        append(".")
                    }
                }
                binding.cleaningLayout.firstText.text =
                    getString(R.string.removing) + dots
                delay(200)
            }
        }
        // The cleaning screen replaces the list, clean button included, before deletion, and the
        // result arrives through the deleteResult observer. Only files still checked at click time
        // are passed.
        viewModel.deleteFile(selectedFiles())
    }

    /**
     * On failure the scanning screen is hidden and a toast is shown, and the list never appears.
     * On success the rest runs in a coroutine so the wait does not block the main thread.
     */
    private fun handleJunkGroups(result: Result<List<JunkGroup>>) {
        result.onFailure {
            hideLoading()
            XToastUtils.error(it.toString())
        }.onSuccess {
            lifecycleScope.launch {
                // The wait is 3000 ms by default and 6000 ms when the feature type is non-zero.
                var waitTime = 3000L

                if (intent.getNewFeatureFromType() != ZERO) {
                    waitTime = 6000L
                }

                // Keep the scanning screen for the minimum time, or until an interstitial is ready
                if (System.currentTimeMillis() - startTime < waitTime) {

                    delay(200)

                    // Uses InterAdDay2 when today differs from the install day and InterAdDay1
                    // otherwise; a null manager counts as having no ready ad.
                    var canShowAd =
                        intent.getNewFeatureFromType() != ZERO && ((if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1).fullscreenManager?.hasReadyAd() ?: false)


                    // For example, a result after 1 s with feature type 0 polls every 200 ms until
                    // 3 s have passed, because canShowAd stays false. With a non-zero type it
                    // stops at the first ready ad or at 6 s. A result arriving after the wait
                    // skips the polling entirely.
                    while (System.currentTimeMillis() - startTime < waitTime && !canShowAd) {
                        delay(200)
                        canShowAd =
                            intent.getNewFeatureFromType() != ZERO && ((if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1).fullscreenManager?.hasReadyAd() ?: false)
                    }
                }


                // Types 2 and 3 share one placement. The else branch covers ZERO too, but for ZERO
                // this value goes unused because no interstitial is shown below.
                val adPlacement = when (intent.getNewFeatureFromType()) {
                    1 -> "ixczsa_nter_noticebar_scan_junk"
                    2 -> "xczsa_inter_push_scan_junk"
                    3 -> "xczsa_inter_push_scan_junk"
                    else -> "xczsa_inter_scan_junk"
                }

                // A local function, so the same result handling runs either directly or as the
                // interstitial's callback.
                fun action() {
                    EventUtils.logEvent(
                        bundleOf("source" to FromUtils.getFromName(intent.getNewFeatureFromType())),
                        "junk_scan_result"
                    )
                    hideLoading()
                    val fileList = mutableListOf<FileModel>()
                    // Flattens all groups only to test whether any file was found at all.
                    result.getOrNull()?.forEach {
                        fileList.addAll(it.list)
                    }
                    if (fileList.isEmpty()) {
                        // With nothing found, the list is skipped and the flow goes straight to
                        // the result screen with zero bytes.
                        showResult(0)
                    } else {
                        binding.junkListLayout.root.visibility = View.VISIBLE
                        mJunkGroupAdapter.submitList(result.getOrNull()?.toMutableList())
                        updateSizeText()
                        // Any exception from setting the native content item is swallowed, so the
                        // list still shows.
                        kotlin.runCatching {
                            mNativeJunkContentAdapter.item = NativeFunction(
                                list = listOf(
                                    104,
                                    100
                                ),
                                junkSize = totalJunkSize(),
                                nativeSize = 0,
                                nativePlacementId = "xczsa_native_junk_scan"
                            )
                        }
                    }

                }

                if (intent.getNewFeatureFromType() != ZERO) {
                    InterAd.show(this@JunkActivity, adPlacement) {
                        action()
                    }
                } else {
                    action()
                }
            }
        }
    }

    /**
     * On success the size from deleteResult is passed to showResult once the cleaning screen has
     * been held long enough.
     */
    private fun handleCleanFile(result: Result<Long>) {
        // On failure the cleaning screen gives way to the list again, with a toast.
        result.onFailure {
            cleanJob?.cancel()
            binding.cleaningLayout.root.visibility = View.GONE
            binding.cleaningLayout.cleaningAnimation.cancelAnimation()
            binding.junkListLayout.root.visibility = View.VISIBLE
            XToastUtils.error(it.toString())
        }.onSuccess {
            lifecycleScope.launch {
                var waitTime = 3000L

                if (intent.getNewFeatureFromType() != ZERO) {
                    waitTime = 6000L
                }

                // Keep the cleaning screen for the minimum time, or until an interstitial is ready
                if (System.currentTimeMillis() - cleanStartTime < waitTime) {

                    delay(200)

                    var canShowAd =
                        intent.getNewFeatureFromType() != ZERO && ((if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1).fullscreenManager?.hasReadyAd() ?: false)

                    while (System.currentTimeMillis() - cleanStartTime < waitTime && !canShowAd) {
                        delay(200)
                        canShowAd =
                            intent.getNewFeatureFromType() != ZERO && ((if (InstallTimeUtils.isDifferentDayFromInstall()) InterAdDay2 else InterAdDay1).fullscreenManager?.hasReadyAd() ?: false)
                    }
                }

                result.getOrNull()?.let { total ->
                    showResult(total)
                }
            }
        }
    }

    /**
     * The label is the clean string followed by the formatted checked size in parentheses.
     */
    private fun updateSizeText() {
        binding.junkListLayout.actionButton.text =
            getString(R.string.clean) + "(" + Formatter.formatFileSize(this, selectedSize()) + ")"
    }

    /**
     * Counts only checked files, so the sum is 0 when nothing is checked or the adapter is empty.
     */
    private fun selectedSize(): Long {
        var totalSize = 0L
        mJunkGroupAdapter.items.forEach { group ->
            group.list.filter { it.checked }
                .forEach { model ->
                    totalSize += model.size
                }
        }
        return totalSize
    }

    /**
     * Keeps the group order and the file order within each group.
     */
    private fun selectedFiles(): List<FileModel> {
        return mJunkGroupAdapter.items.flatMap { group ->
            group.list.filter { it.checked }
        }
    }

    override fun getToolType(): ToolType = ToolType.JUNK

    override fun getEventName(): String {
        return "clean_junk_result_other"
    }

    /**
     * Unlike the scan path, this always goes through InterAd.show, whatever the feature type.
     */
    private fun showResult(total: Long) {
        // Stops the "removing" dots started in startCleaning.
        cleanJob?.cancel()

        val adPlacement = when (intent.getNewFeatureFromType()) {
            1 -> "xczsa_inter_noticebar_clean_junk"
            2 -> "xczsa_inter_push_clean_junk"
            3 -> "xczsa_inter_push_clean_junk"
            else -> "xczsa_inter_clean_junk"
        }

        // The cleaning screen is hidden and the result is shown only inside the interstitial
        // callback.
        InterAd.show(this, adPlacement) {
            binding.cleaningLayout.root.visibility = View.GONE
            binding.cleaningLayout.cleaningAnimation.cancelAnimation()
            EventUtils.logEvent(
                bundleOf("source" to FromUtils.getFromName(intent.getNewFeatureFromType())),
                "clean_junk_result"
            )
            binding.largeFileResultLayout.run {
                // The result row carries the JUNK tool type and the total returned by the
                // deletion.
                mCleanResultAdapter.item = CleanResult(getToolType(), total)
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sums every listed file, checked or not, to give the size used by the native content rows.
     */
    private fun totalJunkSize(): Long {
        var total = 0L
        mJunkGroupAdapter.items.forEach { group ->
            group.list.forEach { model ->
                total += model.size
            }
        }
        return total
    }

    private val mCleanResultAdapter: CleanResultAdapter by lazy {
        CleanResultAdapter()
    }

    /**
     * Lazy, so its junkSize is computed when mResultAdapterHelper is first built, not when the
     * result appears.
     */
    private val mNativeResultContentAdapter: NativeContentAdapter by lazy {
        NativeContentAdapter(this).apply {
            item = NativeFunction(
                list = listOf(
                    100
                ),
                nativePlacementId = "xczsa_native_junk_clean",
                junkSize = totalJunkSize(),
                nativeSize = 0
            )
        }
    }

    /**
     * Wraps moreAdapter, with the title, clean result and native rows before it and an empty space
     * after it.
     */
    private val mResultAdapterHelper: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(moreAdapter).build().apply {
            this.addBeforeAdapter(titleAdapter)
            this.addBeforeAdapter(mCleanResultAdapter)

            this.addBeforeAdapter(mNativeResultContentAdapter)
            this.addAfterAdapter(EmptySpaceAdapter())
        }
    }

    /**
     * Does not call super. Back always shows an interstitial for the feature type, then opens
     * MainActivity and finishes this activity inside the callback.
     */
    override fun onBackPressed() {
        val placement = when (intent.getNewFeatureFromType()) {
            1 -> "xczsa_inter_noticebar_junk_return"
            2 -> "xczsa_inter_push_junk_return"
            3 -> "xczsa_inter_push_junk_return"
            else -> "xczsa_inter_junk_return"
        }
        InterAd.show(this, placement) {
            startActivity(
                MainActivity.createIntent(0, this, 0)
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner shown in initView.
        BannerAd.destroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the dot loop from showLoading and takes the scanning screen and its animation down.
     */
    private fun hideLoading() {
        loadingJob?.cancel()
        binding.toolScanningLayout.root.visibility = View.GONE
        binding.toolScanningLayout.scanAnimation.cancelAnimation()
    }

}
