/*
 * Runs a scan-then-delete screen for large files: it starts a scan on the view model, shows an
 * animated scanning layer until results arrive, then lists the files under a filter header with a
 * clean button that shows the total selected size. Confirmed deletion swaps the list for a
 * cleaning layer. The delete result is held until at least 3000 ms after the confirm, then an
 * interstitial leads to the result list. The jobs loadingJob and cleanJob drive the "..." status
 * text and must be cancelled whenever their layer is hidden.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityLargeFileBinding
import com.sytenor.manager.model.CleanResult
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.FilterType
import com.sytenor.manager.model.LargeFilter
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.CleanResultAdapter
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.LargeEmptySpaceAdapter
import com.sytenor.manager.ui.adapter.LargeFileAdapter
import com.sytenor.manager.ui.adapter.LargeFilterAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.LargeFileVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import com.xuexiang.xui.utils.XToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LargeFileActivity : Hilt_LargeFileActivity<ActivityLargeFileBinding>() {
    /**
     * Source of filterResults and deleteResults, which initData observes; filterLargeFile and
     * deleteFile re-emit into them.
     */
    private val viewModel by viewModels<LargeFileVm>()
    @Inject
    lateinit var mLargeFileAdapter: LargeFileAdapter
    /**
     * Starts on FilterType.All; onReset later flips its selected flag to match the select-all
     * state.
     */
    private val filterAdapter by lazy {
        LargeFilterAdapter().apply {
            item = LargeFilter(FilterType.All)
        }
    }
    /**
     * Puts the title and filter header before the file list and a spacer after it; it is built on
     * first use in initView, so mLargeFileAdapter must already be injected by then.
     */
    private val fileAdapterHelper by lazy {
        QuickAdapterHelper.Builder(mLargeFileAdapter).build().apply {
            addBeforeAdapter(titleAdapter)
            addBeforeAdapter(filterAdapter)
            addAfterAdapter(LargeEmptySpaceAdapter())
        }
    }
    private val cleanResultAdapter by lazy { CleanResultAdapter() }
    private val nativeResultAdapter by lazy {
        NativeContentAdapter(this).also {
            it.item = NativeFunction(
                listOf(100),
                "xczsa_native_largefile_clean"
            )
        }
    }
    /**
     * The same titleAdapter also heads the file list helper, so both lists show one shared title
     * adapter.
     */
    private val resultAdapterHelper by lazy {
        QuickAdapterHelper.Builder(moreAdapter).build().apply {
            addBeforeAdapter(titleAdapter)
            addBeforeAdapter(cleanResultAdapter)
            addBeforeAdapter(nativeResultAdapter)
            addAfterAdapter(EmptySpaceAdapter())
        }
    }
    /**
     * Runs the scanning dots loop; only hideLoading cancels it.
     */
    private var loadingJob: Job? = null
    /**
     * Runs the cleaning dots loop; it is cancelled on delete failure, when a scan finds nothing,
     * and before the result is shown.
     */
    private var cleanJob: Job? = null

    override fun initData() {
        super.initData()
        // Every emission, including re-filters after a type tap, goes through handleLargeFileList.
        observeLiveData(this, viewModel.filterResults) { result ->
            handleLargeFileList(result)
        }
        // A failure puts the list back so the user can retry; a success goes into a coroutine
        // because handleCleanFile suspends until the minimum cleaning time has passed.
        observeLiveData(this, viewModel.deleteResults) { result ->
            if (result.isFailure) {
                cleanJob?.cancel()
                binding.cleaningLayout.root.isGone = true
                binding.cleaningLayout.cleaningAnimation.cancelAnimation()
                binding.largeFileLayout.root.isVisible = true
                XToastUtils.error(result.exceptionOrNull().toString())
            } else {
                lifecycleScope.launch { handleCleanFile(result) }
            }
        }
        EventUtils.logEventByName("ptyrt_large_scan_process")
        binding.scanningLayout.root.isVisible = true
        binding.scanningLayout.scanAnimation.apply {
            setAnimation("largefiles.json")
            playAnimation()
        }
        // The observers and the loading loop are set up before the scan starts, so no result
        // arrives before anything is listening.
        loadingJob = lifecycleScope.launch { showLoading() }
        //开启扫描
        viewModel.getLargeFileList()
    }

    override fun initListener() {
        super.initListener()
        // indexOf finds the first equal item, so if two items are equal only the first row is
        // redrawn.
        mLargeFileAdapter.onItemClick = { item ->
            item.checked = !item.checked
            mLargeFileAdapter.notifyItemChanged(mLargeFileAdapter.items.indexOf(item))
            updateSelectedText()
        }
        binding.largeFileLayout.apply {
            filterAdapter.onTypeSelected = { type ->
                viewModel.filterLargeFile(type)
            }
            // Selects every file if any is unchecked, otherwise clears the selection
            filterAdapter.onReset = {
                val checked = mLargeFileAdapter.items.any { !it.checked }
                filterAdapter.item?.selected = checked
                mLargeFileAdapter.items.forEach { it.checked = checked }
                mLargeFileAdapter.notifyDataSetChanged()
                filterAdapter.notifyDataSetChanged()
                updateSelectedText()
            }
            // The checked items are copied here, so the list passed to deleteFile is fixed at this
            // tap.
            actionButton.setOnClickListener {
                val checkedList = mLargeFileAdapter.items.filter { it.checked }
                if (checkedList.isEmpty()) {
                    XToastUtils.error(getString(R.string.no_files_to_clean))
                    return@setOnClickListener
                }
                EventUtils.logEventByName("ptyrt_large_clean_deep")
                EventUtils.logEventByName("ptyrt_large_clean_deep_hm")
                TwiceCheckDialog(this@LargeFileActivity, "largefile") {
                    // This time is the start point for the 3000 ms minimum in handleCleanFile, so
                    // it must be set before deleteFile runs.
                    cleanStartTime = System.currentTimeMillis()
                    // The list goes, so its clean button takes no tap through the cleaning screen.
                    binding.largeFileLayout.root.isGone = true
                    binding.cleaningLayout.root.isVisible = true
                    binding.cleaningLayout.cleaningAnimation.playAnimation()
                    viewModel.deleteFile(checkedList)
                    cleanJob = lifecycleScope.launch { startCleaning() }
                }.show()
            }
        }
    }

    override fun initView() {
        // Reading .adapter builds the lazy helpers, so the adapters are assembled here.
        binding.largeFileLayout.fileList.adapter = fileAdapterHelper.adapter
        binding.resultLayout.resultList.adapter = resultAdapterHelper.adapter
        val color = ContextCompat.getColor(this, R.color.home_bg)
        binding.scanningLayout.root.setBackgroundColor(color)
        binding.cleaningLayout.root.setBackgroundColor(color)
        BannerAd.show(this, binding.flBanner, "xczsa_banner_largefile")
    }

    /**
     * Back goes to MainActivity once the interstitial's callback runs, not to the previous screen.
     */
    override fun onBackPressed() {
        InterAd.show(this, "ixczsa_nter_largefile_return") {
            startActivity(MainActivity.createIntent(0, this, 0))
            finish()
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityLargeFileBinding
        get() = ActivityLargeFileBinding::inflate
    override fun getToolType() = ToolType.LARGE_FILE
    override fun getEventName(): String = "clean_large_result_other"
    override fun onDestroy() {
        super.onDestroy()
        BannerAd.destroy()
    }

    /**
     * Example: checked sizes of 1,500,000 and 500,000 bytes sum to 2,000,000, which Formatter
     * shows in locale units, about "2.0 MB" on devices that use base 1000.
     */
    private fun updateSelectedText() {
        binding.largeFileLayout.actionButton.text =
            getString(R.string.clean) + "(" + Formatter.formatFileSize(
                this,
                getSelectedSize()
            ) + ")"
    }

    /**
     * Sums the sizes of checked items only; with nothing checked it returns 0.
     */
    fun getSelectedSize(): Long {
        var size = 0L
        val checkedList = mLargeFileAdapter.items.filter { it.checked }
        for (fileModel in checkedList) {
            size += fileModel.size
        }
        return size
    }

    /**
     * The status loop ends only through this cancel, because showLoading never returns by itself.
     */
    private fun hideLoading() {
        binding.scanningLayout.scanAnimation.cancelAnimation()
        loadingJob?.cancel()
        binding.scanningLayout.root.isGone = true
    }

    /**
     * count % 4 gives 0 to 3 dots: count 1 shows ".", 3 shows "...", 4 shows none. The pattern
     * repeats every 800 ms until the job is cancelled at a delay.
     */
    private suspend fun showLoading() {
        var count = 0
        while (true) {
            delay(200L)
            count++
            val msg = buildString {
                for (i in 0 until count % 4) {
                    append(".")
                }
            }
            binding.scanningLayout.statusText.text = "${getString(R.string.search_for_large_files)}$msg"
        }
    }

    /**
     * Same dot cycle as showLoading, on the cleaning layer; it ends only when cleanJob is
     * cancelled or the scope ends.
     */
    private suspend fun startCleaning() {
        var count = 0
        while (true) {
            delay(200L)
            count++
            val msg = buildString {
                for (i in 0 until count % 4) {
                    append(".")
                }
            }
            binding.cleaningLayout.secondText.text = "${getString(R.string.cleaning_files)}$msg"
        }
    }

    /**
     * A failure hides the scan layer and shows a toast but opens no other layer.
     */
    private fun handleLargeFileList(result: Result<List<FileModel>?>) {
        if (result.isFailure) {
            hideLoading()
            XToastUtils.error(result.exceptionOrNull().toString())
        } else {
            EventUtils.logEventByName("ptyrt_large_scan_result")
            hideLoading()
            // This checks viewModel.largeFiles, not the emitted list. A filter with no matches
            // still shows an empty list, while a scan that found nothing goes straight to a
            // zero-size result.
            if (viewModel.largeFiles.isEmpty()) {
                cleanJob?.cancel()
                InterAd.show(this, "xczsa_inter_clean_largefile") { showResult(0) }
            } else {
                binding.largeFileLayout.root.isVisible = true
                // toMutableList gives the adapter its own list copy; a null result submits null.
                mLargeFileAdapter.submitList(result.getOrNull()?.toMutableList())
                updateSelectedText()
            }
        }
    }

    /**
     * Also hides the cleaning layer, because the scan path with no files reaches here without one
     * being shown.
     */
    private fun showResult(size: Long) {
        EventUtils.logEventByName("ptyrt_clean_large_result")
        binding.cleaningLayout.root.isGone = true
        binding.cleaningLayout.cleaningAnimation.cancelAnimation()
        binding.resultLayout.root.isVisible = true
        cleanResultAdapter.item = CleanResult(ToolType.LARGE_FILE, size)
    }

    /**
     * Polls every 200 ms until at least 3000 ms have passed since cleanStartTime, so the result never
     * appears earlier than that; it returns at once if that time has already passed.
     */
    private suspend fun handleCleanFile(result: Result<Long>) {
        // Example: a confirm at t with the result at t+800 waits until at least t+3000; a result
        // at t+4000 skips the loop.
        while (System.currentTimeMillis() - cleanStartTime < 3000) {
            delay(200L)
        }
        // Only success results get here from the deleteResults observer, so the size is present.
        result.getOrNull()?.let { size ->
            cleanJob?.cancel()
            InterAd.show(this, "xczsa_inter_clean_largefile") { showResult(size) }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Sets new_feature_from_type to 0 in the Intent extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, LargeFileActivity::class.java)
                .putExtra("new_feature_from_type", 0)
        }
    }
}
