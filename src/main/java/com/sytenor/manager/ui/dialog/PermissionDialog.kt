package com.sytenor.manager.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.sytenor.manager.databinding.DialogPermissionBinding
import com.sytenor.manager.utils.EventUtils
import com.tortaDor.lib_base.base.dialog.BaseDialog

/**
 * Confirmation dialog whose button only closes it; the shown code never calls callback.
 */
class PermissionDialog(
  context: Context
) : BaseDialog<DialogPermissionBinding>(context) {

  var callback: (() -> Unit)? = null

  override val bindingInflater: (LayoutInflater) -> DialogPermissionBinding
      get() = DialogPermissionBinding::inflate

  override fun initListener() {
    // Logged when listeners are set up, before any click happens.
    EventUtils.logEvent("ptyrt_authorize_pop_view")
    binding.confirmButton.setOnClickListener {
      dismiss()
    }
  }

  override fun initView() {

  }

  override fun initData() {

  }
}
