/*
 * Binding-based dialog that, when built from a LifecycleOwner context, observes that owner. When
 * the owner is destroyed, the dialog dismisses itself and unregisters. onCreate sets the lazily
 * inflated binding root as the content view. Every show call then runs initView, initListener and
 * initData, which subclasses must implement.
 */
package com.tortaDor.lib_base.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tortaDor.lib_base.R

abstract class BaseDialog<VB : ViewBinding> : Dialog, DefaultLifecycleObserver {

    private val mContext: Context

    protected val binding by lazy { bindingInflater(LayoutInflater.from(mContext)) }

    /**
     * Uses the library's BaseDialogTheme style; a context that is not a LifecycleOwner gets no
     * automatic dismissal.
     */
    constructor(context: Context) : super(context, R.style.BaseDialogTheme) {
        mContext = context
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    protected abstract val bindingInflater: (LayoutInflater) -> VB

    final override fun cancel() {
        super.cancel()
        dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    final override fun onCreate(owner: LifecycleOwner) {}

    final override fun onStart(owner: LifecycleOwner) {}

    final override fun onResume(owner: LifecycleOwner) {}

    final override fun onPause(owner: LifecycleOwner) {}

    final override fun onStop(owner: LifecycleOwner) {}

    final override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        owner.lifecycle.removeObserver(this)
    }

    final override fun show() {
        // The hooks run after super.show, so the content view is already set; they run again on
        // every later show.
        super.show()
        initView()
        initListener()
        initData()
    }

    protected abstract fun initView()
    protected abstract fun initListener()
    protected abstract fun initData()
}
