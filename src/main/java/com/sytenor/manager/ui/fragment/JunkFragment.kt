/*
 * Shows the junk size passed in the arguments as human-readable file-size text.
 */
package com.sytenor.manager.ui.fragment

import android.text.format.Formatter
import android.view.LayoutInflater
import com.sytenor.manager.databinding.FragmentJunkBinding
import com.tortaDor.lib_base.base.BaseFragment

class JunkFragment: BaseFragment<FragmentJunkBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentJunkBinding
        get() = FragmentJunkBinding::inflate

    override fun initData() {
        // A missing bundle or a missing key both show as zero bytes.
        val junkSize = arguments?.getLong("new_junk_size") ?: 0L
        binding.summaryText.text = Formatter.formatFileSize(context, junkSize)
    }

    companion object

}
