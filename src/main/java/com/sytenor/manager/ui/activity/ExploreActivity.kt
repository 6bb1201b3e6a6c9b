/*
 * Browses the device's external storage folder by folder. initData loads the storage root through
 * FileVm.getExploreFiles, and each listing the view model publishes on files replaces the
 * adapter's items in handleList. Tapping a row's next button loads that path when it is a
 * directory. Back loads the parent path held by the first item, so the adapter's current items are
 * the only record of which folder is open. With no parent left, back shows an interstitial ad
 * whose callback opens MainActivity and finishes this screen.
 */
package com.sytenor.manager.ui.activity

import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityExploreBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.ui.adapter.ExploreAdapter
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.FileVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ExploreActivity :
    Hilt_ExploreActivity<ActivityExploreBinding>() {

    @Inject
    lateinit var exploreAdapter: ExploreAdapter
    private val viewModel: FileVm by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityExploreBinding
        get() = ActivityExploreBinding::inflate

    override fun initView() {
      // Logs the storage view event by name only, with no extra parameters.
      EventUtils.logEventByName("ptyrt_storage_view")
        binding.topBar.titleText.text = getString(R.string.explore_storage)
        binding.recyclerView.adapter = exploreAdapter

    }

    override fun initData() {
        // The banner is shown here rather than in initView and is released again in onDestroy.
        BannerAd.show(this, binding.flBanner, "xczsa_banner_file")
        // Browsing always starts from the absolute path of the external storage root.
        viewModel.getExploreFiles(Environment.getExternalStorageDirectory().absolutePath)
    }

    override fun onBackPressed() {
        // Go up to the parent folder while there is one, otherwise leave the screen
        if (exploreAdapter.items.isNotEmpty() && exploreAdapter.items.first().parentPath.isNotEmpty()) {
            // The parent comes from the folder's title row, which comes first. An empty listing
            // always exits.
            viewModel.getExploreFiles(exploreAdapter.items.first().parentPath)
        } else {
            // Reached when the listing is empty or its first item has an empty parentPath. Leaving
            // happens only inside the ad callback.
            InterAd.show(
                this,
                "xczsa_inter_file_return"

            ) { startActivity(MainActivity.createIntent(DEFAULT_VALUE, this, 0)); finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.destroy()
    }

    override fun initEvent() {
        binding.topBar.icon.setOnClickListener {
            onBackPressed()
        }

        exploreAdapter.addOnItemChildClickListener(
            R.id.tvNext
        ) { _, _, position ->
            if (File(exploreAdapter.items[position].filePath).isDirectory) {
                viewModel.getExploreFiles(exploreAdapter.items[position].filePath)
            }

        }

        observeLiveData(viewModel.files, ::handleList)

    }

    private fun handleList(files: List<MideaFileModel>) {
        // The whole listing is replaced, even by an empty one, which makes the next back press
        // leave the screen.
        exploreAdapter.submitList(files)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
