/*
 * Shows a one-button permission prompt and logs analytics events when it appears and when its
 * button is tapped; callers set onConfirm before showing it.
 */
package com.sytenor.manager.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.sytenor.manager.databinding.DialogPermissionBinding
import com.sytenor.manager.utils.EventUtils
import com.tortaDor.lib_base.base.dialog.BaseDialog
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * Confirmation dialog: its button closes it and runs onConfirm.
 */
class PermissionDialog @Inject constructor(
  @ActivityContext context: Context
) : BaseDialog<DialogPermissionBinding>(context) {

  /**
   * Null means a tap only closes the dialog.
   */
  var onConfirm: (() -> Unit)? = null

  override val bindingInflater: (LayoutInflater) -> DialogPermissionBinding
      get() = DialogPermissionBinding::inflate

  override fun initListener() {
    EventUtils.logEventByName("ptyrt_authorize_pop_view")
    binding.confirmButton.setOnClickListener {
      EventUtils.logEventByName("ptyrt_authorize_pop_click")
      // Dismissing before the callback lets onConfirm open another screen without this dialog left
      // on top of it.
      dismiss()
      onConfirm?.invoke()
    }
  }

  override fun initView() {

  }

  override fun initData() {

  }
}
