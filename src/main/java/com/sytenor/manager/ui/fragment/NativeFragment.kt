/*
 * Shows a native ad in the fragment's root view on every resume while the fragment is visible. The
 * placement id and display mode are read from the arguments.
 */
package com.sytenor.manager.ui.fragment

import android.view.LayoutInflater
import com.sv.manager.NoOpAdListener
import com.sytenor.manager.R
import com.sytenor.manager.ads.BaseNative
import com.sytenor.manager.ads.NativeAd
import com.sytenor.manager.databinding.FragmentAdNativeBinding
import com.tortaDor.lib_base.base.BaseFragment

class NativeFragment: BaseFragment<FragmentAdNativeBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentAdNativeBinding
        get() = FragmentAdNativeBinding::inflate

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // A missing native_size falls back to 1, the single show call. A value of 0 runs the
            // looping display with three layouts keyed by size, and any other value shows nothing.
            when (arguments?.getInt("native_size") ?: 1) {
                0 -> NativeAd.loopShow(
                    arguments?.getString("new_placement_id") ?: "",
                    binding.root,
                    hashMapOf(
                        1 to R.layout.native_large_content,
                        3 to R.layout.native_normal_content,
                        2 to R.layout.native_middle_content
                    ),
                    true,
                    NoOpAdListener(9)
                )
                // In both branches, a missing placement id is passed as an empty string instead of
                // skipping the call.
                1 -> BaseNative.show(
                    arguments?.getString("new_placement_id") ?: "",
                    binding.root,
                    NoOpAdListener(10)
                )
            }
        }
    }

    companion object

}
