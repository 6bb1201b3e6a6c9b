package com.tortaDor.lib_base.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : Dialog, DefaultLifecycleObserver {

    private val mContext: Context

    /**
     * Inflated from the constructor's context and built on first access.
     */
    private val mBinding by lazy { getBindingInflater()(LayoutInflater.from(mContext)) }

    constructor(context: Context) : super(context, 2132017599) {
        mContext = context
        // Only a LifecycleOwner context ties this dialog to a lifecycle.
        if (context is LifecycleOwner) {
            context.lifecycle.a(this)
        }
    }

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    protected fun getBinding(): VB = mBinding

    /**
     * Both calls run, so cancelling also dismisses the dialog.
     */
    final override fun cancel() {
        super.cancel()
        dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
    }

    final override fun b(owner: LifecycleOwner) {}

    final override fun onStart(owner: LifecycleOwner) {}

    final override fun c(owner: LifecycleOwner) {}

    final override fun d(owner: LifecycleOwner) {}

    final override fun onStop(owner: LifecycleOwner) {}

    /**
     * Dismisses first so the dialog never outlives its owner, then detaches from the owner's
     * lifecycle.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        owner.lifecycle.c(this)
    }

    final override fun show() {
        // super.show() runs onCreate on first display, which sets the binding as content before
        // the hooks run.
        super.show()
        // These hooks run on every show, not just the first.
        initView()
        initListener()
        initData()
    }

    protected abstract fun initView()
    protected abstract fun initListener()
    protected abstract fun initData()
}
