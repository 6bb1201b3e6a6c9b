/*
 * Gives view-binding activities one fixed startup path. onCreate sets the lazily inflated
 * binding's root as the content view, makes the status bar transparent, and then runs initView,
 * initListener and initData in that order. onResume makes the status bar transparent again each
 * time the activity comes back. Subclasses supply only the inflater function and override the
 * hooks they need.
 */
package com.tortaDor.lib_base.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Built on first access, so binding and binding.root share one instance for the activity's
     * lifetime.
     */
    protected val binding by lazy { bindingInflater(layoutInflater) }

    /**
     * Called on the first read of binding, which onCreate triggers through setContentView, so it
     * must be ready by then.
     */
    protected abstract val bindingInflater: (LayoutInflater) -> VB

    fun setStatusBarTransparent() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        val contentView = window.findViewById<ViewGroup>(android.R.id.content)
        // The spacer is found by its tag first, so repeated calls such as each onResume reuse one
        // view instead of adding another.
        var statusBarView = contentView.findViewWithTag<View>("TAG_STATUS_BAR")
        if (statusBarView == null) {
            statusBarView = View(window.context).apply {
                // The spacer is full width and as tall as the status bar, placed in the content
                // container.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()
                )
                setBackgroundColor(Color.TRANSPARENT)
                tag = "TAG_STATUS_BAR"
            }
            contentView.addView(statusBarView)
        } else {
            // A spacer that was hidden is shown again, and its background is reset to transparent.
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarTransparent()

        initView()
        initListener()
        initData()
    }

    protected override fun onResume() {
        super.onResume()
        setStatusBarTransparent()
    }

    protected open fun initView() {}

    /**
     * initEvent runs only through this default, so an override that skips super never reaches
     * initEvent.
     */
    protected open fun initListener() {
        initEvent()
    }

    protected open fun initEvent() {}

    protected open fun initData() {}
}
