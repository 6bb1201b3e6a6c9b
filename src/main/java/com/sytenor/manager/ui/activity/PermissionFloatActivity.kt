/*
 * Shows a full-screen layout that closes on a tap or as soon as it stops being visible, with no
 * open or close animation.
 */
package com.sytenor.manager.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.sytenor.manager.databinding.ActivityPermissionFloatBinding
import com.tortaDor.lib_base.base.BaseActivity

class PermissionFloatActivity : BaseActivity<ActivityPermissionFloatBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityPermissionFloatBinding
        get() = ActivityPermissionFloatBinding::inflate

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initListener() {
        binding.rootLayout.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the entering transition is disabled; finish does the same
        // for the exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        val window = window
        // Without this flag, navigationBarColor has no effect; the color set here is opaque white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = 0xFFFFFFFF.toInt()
    }

    override fun onStop() {
        super.onStop()
        // The screen ends as soon as anything covers it.
        finish()
    }

    companion object

}
