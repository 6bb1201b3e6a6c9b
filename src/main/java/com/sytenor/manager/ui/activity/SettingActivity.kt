/*
 * Shows a settings screen with About, Privacy and Rate Us rows built from one shared item layout.
 * initView fills each row's icon and label, and initListener wires the back icon and the row
 * clicks. A native ad is requested in onResume, so it is shown again each time the screen returns
 * to the foreground.
 */
package com.sytenor.manager.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.sytenor.manager.R
import com.sytenor.manager.ads.BaseNative
import com.sytenor.manager.databinding.ActivitySettingBinding
import com.sytenor.manager.ui.dialog.RateDialog
import com.sytenor.manager.utils.EventUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

    /**
     * Holds the last dialog so that a tap while it is still showing does not open a second one.
     */
    private var rateDialog: RateDialog? = null

    override val bindingInflater: (LayoutInflater) -> ActivitySettingBinding
        get() = ActivitySettingBinding::inflate

    override fun initListener() {
        binding.topBar.icon.setOnClickListener { finish() }
        binding.itemAbout.root.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.itemPrivacy.root.setOnClickListener { }
        binding.itemRateUs.root.setOnClickListener {
            // A null or dismissed dialog falls through and is replaced by a new one.
            if (rateDialog?.isShowing == true) return@setOnClickListener
            rateDialog = RateDialog(this).apply { show() }
        }
    }

    override fun initView() {
        // 设置页面统计
        EventUtils.logEventByName("ptyrt_setting_view")
        binding.topBar.titleText.text = getString(R.string.setting)
        binding.itemAbout.apply {
            icon.setImageResource(R.drawable.ic_about)
            label.text = getString(R.string.about)
        }
        binding.itemPrivacy.apply {
            icon.setImageResource(R.drawable.ic_privacy_policy)
            label.text = getString(R.string.privacy_policy)
        }
        binding.itemRateUs.apply {
            icon.setImageResource(R.drawable.ic_rate_us)
            label.text = getString(R.string.rate_us)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first creation.
        BaseNative.show("xczsa_native_me", binding.flNative) { }
    }

    companion object { const val defaultIndex = 0 }
}
