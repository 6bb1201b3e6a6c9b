/*
 * Shows the user's downloads in a list and lets them open any of them. initData asks FileVm for
 * the downloads, and initEvent observes its files LiveData, which passes each list to
 * handleAdapter. handleAdapter either fills the injected adapter or shows the empty layout.
 * Tapping a row's open button hands that row's fileUri to openFileWithChoices. Back, from the top
 * bar icon or the system, goes through an interstitial ad whose callback opens MainActivity and
 * finishes this screen. The banner shown in initView is released in onDestroy.
 */
package com.sytenor.manager.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityDownloadBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.adapter.DownloadAdapter
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.FileVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DownloadActivity :
    Hilt_DownloadActivity<ActivityDownloadBinding>() {

    @Inject
    lateinit var downloadAdapter: DownloadAdapter

    private val viewModel: FileVm by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityDownloadBinding
        get() = ActivityDownloadBinding::inflate

    override fun initView() {
        // Logs the file detail view event tagged with the download category's event name.
        EventUtils.logEvent(bundleOf("type" to CategoriesType.DOWNLOAD.eventName), "ptyrt_file_detail_view")
        BannerAd.show(this, binding.flBanner, "xczsa_banner_file")
        binding.topBar.titleText.text = getString(R.string.download)
        binding.recyclerView.adapter = downloadAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each row's open button passes that row's fileUri to openFileWithChoices, and position
        // indexes the adapter's current items.
        downloadAdapter
            .addOnItemChildClickListener(R.id.tvOpen) { _, view, position ->
                openFileWithChoices(this, downloadAdapter.items[position].fileUri)
            }

    }



    override fun initData() {
        viewModel.getDownloads()
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.destroy()
    }

    override fun initEvent() {
        binding.topBar.icon.setOnClickListener {
            onBackPressed()
        }
        // Every list the view model publishes on files goes through handleAdapter.
        observeLiveData(viewModel.files, ::handleAdapter)
    }

    private fun handleAdapter(files: List<MideaFileModel>) {
        // An empty result is never submitted, so the adapter keeps any earlier items while the
        // empty layout with the not-found text is made visible on top.
        if (files.isNotEmpty()) {
            downloadAdapter.submitList(files)
        } else {
            binding.emptyLayout.root.visibility = View.VISIBLE
            binding.emptyLayout.emptyText.setText(R.string.downloads_not_found)
        }
    }

    /**
     * Does not call super, so the system back press never closes the screen directly; leaving
     * happens only through the ad callback.
     */
    override fun onBackPressed() {
        // Starting MainActivity and finishing are both inside the callback, so neither happens
        // until InterAd invokes it.
        InterAd.show(
            this,
            "xczsa_inter_file_return"
        ) { startActivity(MainActivity.createIntent(DEFAULT_VALUE, this, 0)); finish() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
