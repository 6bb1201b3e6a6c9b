package com.tortaDor.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Lazy, so the same binding and root outlive any single view lifecycle of this fragment.
     */
    private val vb by lazy { getBindingInflater()(layoutInflater) }

    protected abstract fun getBindingInflater(): (LayoutInflater) -> VB

    protected fun getBinding(): VB = vb

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This returns the one cached root, so a second onCreateView call gets the same view
        // instance.
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is initialised before views here, unlike BaseActivity.
        initData()
        initView()
        initListener()
    }

    protected open fun initListener() {}

    protected open fun initView() {}

    protected open fun initData() {}
}
