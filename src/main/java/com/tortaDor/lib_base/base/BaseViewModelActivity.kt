/*
 * Seals initView, initListener and initData as no-ops, so subclasses cannot hook into
 * BaseActivity's onCreate sequence, and initEvent never runs.
 */
package com.tortaDor.lib_base.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>() {

    final override fun initView() {}

    final override fun initListener() {}

    final override fun initData() {}
}
