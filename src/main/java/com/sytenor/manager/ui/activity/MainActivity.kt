/*
 * Hosts a two-page main screen: page 0 is home and page 1 is tools, and the page changes only
 * through the bottom navigation or through values from MainVm.tools. initView stores the launch
 * intent, sets the adapter, requires the ad SDK to be initialized and then runs checkGoJunk.
 * onNewIntent replaces the stored intent and runs the same check again, so an intent with action
 * type 3 opens the tool page whether it starts the activity or arrives later.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.sytenor.manager.R
import com.sytenor.manager.databinding.ActivityMainBinding
import com.sytenor.manager.service.FixService
import com.sytenor.manager.ui.adapter.MainFragmentAdapter
import com.sytenor.manager.ui.fragment.ToolFragment
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.MainVm
import com.sv.AdSdk
import com.sv.core.SdkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    @Inject
    lateinit var mMainFragmentAdapter: MainFragmentAdapter
    /**
     * The launch intent, replaced by onNewIntent, that checkGoJunk and FileFragment read.
     */
    var launchIntent: Intent? = null
    val mainVm: MainVm by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override fun initData() {
        mainVm.loadToolList()
        // Each id mirrors a bottom-navigation tap; an id that matches neither branch leaves the
        // page unchanged and logs nothing.
        mainVm.tools.observe(this) {
            when (it) {
                R.id.action_home -> {
                    binding.viewPager.currentItem = 0
                    EventUtils.logEvent(bundleOf("type" to 0), "ptyrt_bottom_click")
                }
                R.id.action_tool -> {
                    binding.viewPager.currentItem = 1
                    EventUtils.logEvent(bundleOf("type" to 1), "ptyrt_bottom_click")
                }
            }
        }
    }

    override fun initListener() {
        binding.imageView.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.action_home -> {
                    binding.viewPager.currentItem = 0
                    EventUtils.logEvent(bundleOf("type" to 0), "ptyrt_bottom_click")
                }
                R.id.action_tool -> {
                    binding.viewPager.currentItem = 1
                    EventUtils.logEvent(bundleOf("type" to 1), "ptyrt_bottom_click")
                }
            }
            // Returning true marks the tapped item as selected for every id, including ids that
            // match neither branch.
            true
        }
    }

    override fun initView() {
        launchIntent = intent
        FixService.startInPage(this)
        binding.bottomNavigation.itemIconTintList = null
        // Swiping is disabled, so the page index changes only through the two id-driven paths and
        // checkGoJunk.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = mMainFragmentAdapter
        // require throws IllegalArgumentException when the SDK flag is false, which stops initView
        // before the config request and checkGoJunk.
        require(AdSdk.initialized.get()) { "Sdk has not init!" }
        SdkHelper.requestConfig { }
        // This runs after the adapter is assigned because checkGoJunk reads fragments[1] from it.
        checkGoJunk()
    }

    // Action type 3 switches to the tool page and lets the tool fragment continue
    private fun checkGoJunk() {
        launchIntent?.let {
            val actionType = it.getIntExtra("new_action_type", 0)
            if (actionType == 3) {
                binding.viewPager.currentItem = 1
                val fragment = mMainFragmentAdapter.fragments[1]
                if (fragment is ToolFragment) {
                    // If the fragment is not yet added, the page still switches but goJunk is not
                    // called from here.
                    if (fragment.isAdded){
                        fragment.goJunk()
                    }
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launchIntent = intent
        checkGoJunk()
    }

    override fun onResume() {
        super.onResume()
        EventUtils.logEventByName("ptyrt_main_activity")
    }

    companion object {
        const val defaultTab = 0

        /**
         * For example, createIntent(3, context, fromType) makes checkGoJunk open the tool page; an
         * intent without the extra reads as 0 and changes nothing.
         */
        fun createIntent(actionType: Int, context: Context, fromType: Int) =
            Intent(context, MainActivity::class.java)
                .putExtra("new_feature_from_type", fromType)
                .putExtra("new_action_type", actionType)
    }
}
