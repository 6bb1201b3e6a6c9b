/*
 * A BaseDialog with the rate layout; only the rating bar gets a listener, and initView and
 * initData do nothing.
 */
package com.sytenor.manager.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.sytenor.manager.databinding.DialogRateBinding
import com.tortaDor.lib_base.base.dialog.BaseDialog

/**
 * Star rating dialog; choosing a rating closes it.
 */
class RateDialog(activity: Activity) : BaseDialog<DialogRateBinding>(activity) {

  override val bindingInflater: (LayoutInflater) -> DialogRateBinding
      get() = DialogRateBinding::inflate

  override fun initListener() {
    // fromUser ignores ratings set from code, so only a user's tap closes the dialog; the rating
    // value is discarded.
    binding.ratingBar.setOnRatingBarChangeListener { _, _, fromUser ->
      if (fromUser) dismiss()
    }
  }

  override fun initView() {
  }

  override fun initData() {
  }
}
