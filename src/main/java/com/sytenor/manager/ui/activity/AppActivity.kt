/*
 * Shows the installed-app list that AppVm loads, with a banner ad at the bottom and a per-row
 * popup menu. initData attaches the observer before asking the view model to load, and a result
 * either fills the adapter or shows an error toast. The adapter's more-click callback rewires one
 * shared popup to the tapped row before showing it. Back navigation is routed through an
 * interstitial ad, whose callback opens MainActivity and closes this screen.
 */
package com.sytenor.manager.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityAppBinding
import com.sytenor.manager.databinding.PopAppBinding
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.adapter.AppAdapter
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.AppVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import com.tortaDor.lib_base.base.utils.PopUpWindowTools
import com.xuexiang.xui.utils.XToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppActivity : Hilt_AppActivity<ActivityAppBinding>() {

    companion object

    private val viewModel by viewModels<AppVm>()

    @Inject
    lateinit var mAppAdapter: AppAdapter

    /**
     * The popup content is inflated once and reused for every row, so its button listeners have to
     * be replaced on each click.
     */
    private val windowAppBinding: PopAppBinding by lazy {
        PopAppBinding.inflate(layoutInflater)
    }

    /**
     * The window is created on the first menu open and then reused; the background drawable is
     * cleared.
     */
    private val popWindow by lazy {
        PopUpWindowTools.createPopUpWindow(this, windowAppBinding.root).apply {
            setBackgroundDrawable(null)
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityAppBinding
        get() = ActivityAppBinding::inflate

    override fun initData() {
        // A success hides the loading bar and submits the list. A failure only shows the exception
        // text in a toast and leaves the bar visible.
        observeLiveData(viewModel.apps) {
            it.onSuccess {
                binding.pbLoading.visibility = View.GONE
                mAppAdapter.submitList(it)
            }
            it.onFailure {
                XToastUtils.error(it.toString())
            }
        }
        viewModel.loadApps(this)
    }

    override fun initEvent() {
        // All three popup buttons are rebound to the clicked item first, then the window drops
        // down from the row view shifted by -100 px on both axes.
        mAppAdapter.onMoreClick = { view, item ->
            windowAppBinding.uninstall.setOnClickListener(ActionClickListener(this, item))
            windowAppBinding.share.setOnClickListener(ViewClickListener(item, 0))
            windowAppBinding.playStore.setOnClickListener(
                ActionClickListener(
                    item,
                    this
                )
            )

            popWindow.showAsDropDown(view, -100, -100)
        }

        binding.topBar.icon.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun initView() {
        EventUtils.logEvent(
            bundleOf("type" to CategoriesType.App.eventName),
            "ptyrt_file_detail_view"
        )
        binding.topBar.titleText.text = getString(R.string.app)

        binding.recyclerView.adapter = mAppAdapter
        BannerAd.show(this, binding.flBanner, "xczsa_banner_file")
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.destroy()
    }

    /**
     * super is not called. Leaving the screen happens inside the callback given to InterAd.show,
     * which starts MainActivity and then finishes this activity.
     */
    override fun onBackPressed() {
        InterAd.show(this, "xczsa_inter_file_return") {
            MainActivity.createIntent(0, this, 0).let(::startActivity)
            finish()
        }
    }

}
