/*
 * About screen built on BaseActivity. The top bar's back icon finishes it, and initView fills in
 * the title, the app name and the version name.
 */
package com.sytenor.manager.ui.activity

import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.sytenor.manager.R
import com.sytenor.manager.databinding.ActivityAboutUsBinding
import com.tortaDor.lib_base.base.BaseActivity

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAboutUsBinding
        get() = ActivityAboutUsBinding::inflate

    override fun initListener() {
        binding.topBar.icon.setOnClickListener { finish() }
    }

    override fun initView() {
        binding.topBar.titleText.text = getString(R.string.about)
        // The name and version come from the installed package through AppUtils at runtime, not
        // from fixed strings.
        binding.appName.text = AppUtils.getAppName()
        binding.versionText.text = AppUtils.getAppVersionName()
    }
}
