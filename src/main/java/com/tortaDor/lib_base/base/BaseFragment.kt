/*
 * Fragment counterpart of the activity base. onCreateView always returns the lazily inflated
 * binding root. onViewCreated then calls initData, initView and initListener, so data setup comes
 * before view setup here, unlike the activity order.
 */
package com.tortaDor.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Created once per fragment instance, so every later onCreateView returns that same root view.
     */
    protected val binding by lazy { bindingInflater(layoutInflater) }

    protected abstract val bindingInflater: (LayoutInflater) -> VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    protected open fun initListener() {
        initEvent()
    }

    protected open fun initEvent() {}

    protected open fun initView() {}

    protected open fun initData() {}
}
