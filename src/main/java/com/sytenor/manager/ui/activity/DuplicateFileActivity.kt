/*
 * Scans for duplicate files through DuplicateFileVm, lists them in groups, deletes the checked
 * files and then shows a result page. Four layouts (scanning, duplicate list, cleaning, result)
 * are switched by visibility, so only one stage shows at a time. initData registers observers on
 * dupListState and deleteState, records startTime and starts the scan. Tapping the delete button
 * records cleanStartTime and starts the deletion. Both outcomes wait until three seconds have
 * passed since their start time, then either show the list or, after an interstitial ad, the
 * result page.
 */
package com.sytenor.manager.ui.activity

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityDuplicateFileBinding
import com.sytenor.manager.model.CleanResult
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.CleanResultAdapter
import com.sytenor.manager.ui.adapter.DuplicateGroupAdapter
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.LargeEmptySpaceAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.DuplicateFileVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import com.xuexiang.xui.utils.XToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DuplicateFileActivity : Hilt_DuplicateFileActivity<ActivityDuplicateFileBinding>() {
    private val viewModel: DuplicateFileVm by viewModels()

    private val duplicateGroupAdapter by lazy {
        DuplicateGroupAdapter()
    }

    /**
     * Wraps the group adapter so titleAdapter sits above the groups and a LargeEmptySpaceAdapter
     * sits below them, all in one RecyclerView adapter.
     */
    private val duplicateAdapterHelper by lazy {
        QuickAdapterHelper.Builder(duplicateGroupAdapter)
            .build()
            .apply {
                addBeforeAdapter(titleAdapter)
                addAfterAdapter(LargeEmptySpaceAdapter())
            }
    }

    private val cleanResultAdapter by lazy {
        CleanResultAdapter()
    }

    /**
     * totalSize is the sum of every file size in every group, checked or not. It is taken once,
     * when this lazy value is first read, and is not recomputed when the list changes later.
     */
    private val nativeContentAdapter by lazy {
        NativeContentAdapter(this).apply {
            val totalSize = duplicateGroupAdapter.items.sumOf { group -> group.list.sumOf { it.size } }
            item = NativeFunction(arrayListOf(100), "xczsa_native_duplicate_clean",
                totalSize, 0
            )
        }
    }

    /**
     * Builds the result page as one stacked adapter, from top to bottom: title, clean result,
     * native content, moreAdapter, then an empty spacer.
     */
    private val resultAdapterHelper by lazy {
        QuickAdapterHelper.Builder(moreAdapter)
            .build()
            .apply {
                addBeforeAdapter(titleAdapter)
                addBeforeAdapter(cleanResultAdapter)
                addBeforeAdapter(nativeContentAdapter)
                addAfterAdapter(EmptySpaceAdapter())
            }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityDuplicateFileBinding
        get() = ActivityDuplicateFileBinding::inflate

    override fun getToolType(): ToolType = ToolType.DUPLICATE_FILE

    override fun getEventName(): String = "clean_duplicate_result_other"

    private var loadingJob: Job? = null
    private var cleanJob: Job? = null

    companion object {
        /**
         * Used both as the starting value of the dot counter and as the first argument to
         * MainActivity.createIntent.
         */
        const val defaultIndex = 0
    }

    /**
     * Adds up the sizes of only the checked files across all groups. For example, checked files of
     * 10 and 20 bytes in two groups give 30, and nothing checked gives 0.
     */
    fun getSelectedSize(): Long {
        var totalSize = 0L
        duplicateGroupAdapter.items.forEach { group ->
            group.list.filter { it.checked }.forEach {
                totalSize += it.size
            }
        }
        return totalSize
    }

    private fun updateTotalSizeText() {
        // Shows the delete label followed by the checked total in parentheses.
        // Formatter.formatFileSize turns the byte count into a locale-aware unit string.
        binding.layoutDuplicate.actionButton.text = "${getString(R.string.str_delete)}(${Formatter.formatFileSize(this, getSelectedSize())})"
    }

    override fun initData() {
        super.initData()
        viewModel.apply {
            observeLiveData(this@DuplicateFileActivity, dupListState) { result ->
                if (result.isSuccess) {
                    val data = result.getOrNull()
                    // Runs the wait in a coroutine so the main thread is not blocked. If the
                    // result arrives 1.2 s after startTime, the loop polls until at least 3 s have
                    // passed, overshooting by up to 200 ms.
                    lifecycleScope.launch {
                        // keep the scanning screen visible for at least 3 seconds
                        while ((System.currentTimeMillis() - startTime) < 3000) {
                            delay(200)
                        }
                        EventUtils.logEventByName("ptyrt_duplicate_scan_result")
                        hideLoading()
                        // A null or empty result skips the list entirely: an interstitial is
                        // shown, then the result page reports 0 bytes cleaned.
                        if (data.isNullOrEmpty()) {
                            cleanJob?.cancel()
                            InterAd.show(this@DuplicateFileActivity, "xczsa_inter_clean_duplicate") {
                                showCleanResult(0)
                            }
                        } else {
                            binding.layoutDuplicate.root.visibility = View.VISIBLE
                            // The adapter gets a mutable copy of the result list.
                            duplicateGroupAdapter.submitList(data.toMutableList())
                            updateTotalSizeText()
                        }
                    }
                } else {
                    // On a failed scan, the scanning screen is removed and the exception text is
                    // shown as a toast.
                    hideLoading()
                    XToastUtils.error(result.exceptionOrNull().toString())
                }
            }
            observeLiveData(this@DuplicateFileActivity, deleteState) { result ->
                if (result.isSuccess) {
                    val data = result.getOrNull()
                    lifecycleScope.launch {
                        // Keeps the cleaning screen up for at least 3 seconds after cleanStartTime,
                        // polling every 200 ms, in the same way the scan result waits on
                        // startTime.
                        while ((System.currentTimeMillis() - cleanStartTime) < 3000) {
                            delay(200)
                        }
                        // The cleanedSize carried by deleteState is what the result page displays.
                        // The dot job is cancelled before the ad, so it stops updating hidden
                        // text.
                        data?.let { cleanedSize ->
                            cleanJob?.cancel()
                            InterAd.show(this@DuplicateFileActivity, "xczsa_inter_clean_duplicate") {
                                showCleanResult(cleanedSize)
                            }
                        }
                    }
                } else {
                    // A failed deletion stops the cleaning screen and shows the list again.
                    cleanJob?.cancel()
                    binding.layoutCleaning.root.visibility = View.GONE
                    binding.layoutCleaning.cleaningAnimation.cancelAnimation()
                    binding.layoutDuplicate.root.visibility = View.VISIBLE
                    XToastUtils.error(result.exceptionOrNull().toString())
                }
            }
            // Set before loadDupList, so the three-second minimum counts from the moment the scan
            // starts.
            startTime = System.currentTimeMillis()
            loadDupList(this@DuplicateFileActivity)
        }

        EventUtils.logEventByName("ptyrt_duplicate_scan_process")
        binding.layoutScanning.root.visibility = View.VISIBLE
        binding.layoutScanning.scanAnimation.setAnimation("duplicatefiles.json")
        binding.layoutScanning.scanAnimation.playAnimation()
        // Cycles the status text through zero to three dots every 200 ms: index 1 gives one dot, 3
        // gives three and 4 gives none. It loops until hideLoading cancels loadingJob.
        loadingJob = lifecycleScope.launch {
            var index = 0
            delay(200)
            while (true) {
                index++
                val text = StringBuilder(getString(R.string.str_scanning))
                repeat(index % 4) {
                    text.append(".")
                }
                binding.layoutScanning.statusText.text = text.toString()
                delay(200)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.layoutDuplicate.actionButton.setOnClickListener {
            // Recorded before deleteFiles, so the deleteState observer measures its three-second
            // minimum from the tap.
            cleanStartTime = System.currentTimeMillis()
            // The list goes, so its delete button takes no tap through the cleaning screen.
            binding.layoutDuplicate.root.visibility = View.GONE
            binding.layoutCleaning.root.visibility = View.VISIBLE
            binding.layoutCleaning.cleaningAnimation.playAnimation()
            // The outcome comes back through deleteState; only the checked files are deleted.
            viewModel.deleteFiles(duplicateGroupAdapter.items.flatMap { group -> group.list.filter { it.checked } })
            // Animates dots on the cleaning text, just like the scan, until a deleteState result
            // cancels cleanJob.
            cleanJob = lifecycleScope.launch {
                var index = defaultIndex
                delay(200)
                while (true) {
                    index++
                    val text = StringBuilder(getString(R.string.str_deleting))
                    repeat(index % 4) {
                        text.append(".")
                    }
                    binding.layoutCleaning.firstText.text = text.toString()
                    delay(200)
                }
            }
        }
        // Called by the group adapter on an item tap. The button total is recomputed from the
        // current checked flags.
        duplicateGroupAdapter.onItemClick =
            {
                updateTotalSizeText()
            }

    }

    override fun initView() {
        val bgColor = ContextCompat.getColor(this, R.color.lab_state_no_selected_color)
        binding.layoutScanning.root.setBackgroundColor(bgColor)
        binding.layoutCleaning.root.setBackgroundColor(bgColor)
        // Reading resultAdapterHelper here builds it, and with it cleanResultAdapter and
        // nativeContentAdapter.
        binding.layoutDuplicate.resultList.adapter = duplicateAdapterHelper.adapter
        binding.layoutResult.resultList.adapter = resultAdapterHelper.adapter
        BannerAd.show(this, binding.flBanner, "xczsa_banner_duplicate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that BannerAd.show attached in initView.
        BannerAd.destroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the dot coroutine and the Lottie animation as well as hiding the layout, so nothing
     * keeps running behind the list.
     */
    fun hideLoading() {
        loadingJob?.cancel()
        binding.layoutScanning.root.visibility = View.GONE
        binding.layoutScanning.scanAnimation.cancelAnimation()
    }

    /**
     * Replaces the cleaning screen with the result page, and passes the cleaned byte count to
     * cleanResultAdapter through a CleanResult.
     */
    private fun showCleanResult(cleanedSize: Long) {
        binding.layoutCleaning.root.visibility = View.GONE
        binding.layoutCleaning.cleaningAnimation.cancelAnimation()
        EventUtils.logEventByName("ptyrt_clean_duplicate_result")
        binding.layoutResult.root.visibility = View.VISIBLE
        val cleanResult = CleanResult(ToolType.DUPLICATE_FILE, cleanedSize)
        cleanResultAdapter.item = cleanResult
    }

    /**
     * super is not called, so back navigation happens only in the ad callback: MainActivity is
     * started and this activity is finished.
     */
    override fun onBackPressed() {
        InterAd.show(this, "xczsa_inter_duplicate_return") {
            startActivity(MainActivity.createIntent(defaultIndex, this, 0))
            finish()
        }
    }
}
