package com.sytenor.manager.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import com.sytenor.manager.databinding.DialogTwiceCheckBinding
import com.tortaDor.lib_base.base.dialog.BaseDialog

/**
 * Asks once more before the checked files of a tool (type, e.g. "largefile") are deleted: confirm closes it and
 * runs onConfirm, cancel only closes it.
 */
class TwiceCheckDialog(
  activity: Activity,
  val type: String,
  private val onConfirm: () -> Unit
) : BaseDialog<DialogTwiceCheckBinding>(activity) {

  override val bindingInflater: (LayoutInflater) -> DialogTwiceCheckBinding
      get() = DialogTwiceCheckBinding::inflate

  override fun initListener() {
    binding.confirmButton.setOnClickListener {
      dismiss()
      onConfirm()
    }
    binding.cancelText.setOnClickListener { dismiss() }
  }

  override fun initView() {
  }

  override fun initData() {
  }
}
