/*
 * Supplies ViewPager2 pages from the integer codes in nativeFunction.list, one page per code,
 * building each fragment with arguments taken from the same nativeFunction object.
 */
package com.sytenor.manager.ui.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sytenor.manager.ui.fragment.BatteryFragment
import com.sytenor.manager.ui.fragment.ExploreFragment
import com.sytenor.manager.ui.fragment.JunkFragment
import com.sytenor.manager.ui.fragment.NativeFragment
import com.sytenor.manager.ui.fragment.RamFragment
import com.tortaDor.lib_base.base.BaseFragment

class NativePageAdapter(
    activity: FragmentActivity,
    private val nativeFunction: NativeFunction
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The page count tracks the list size, so the positions passed to createFragment stay
        // within the list.
        return nativeFunction.list.size
    }

    override fun createFragment(position: Int): BaseFragment<*> {
        // Codes 100 and 104 get fragments whose arguments carry values from nativeFunction, and
        // 101, 102 and 103 get empty bundles. Any other code falls back to ExploreFragment, so an
        // unexpected code still yields a page.
        return when (nativeFunction.list[position]) {
            100 -> NativeFragment().apply {
                arguments = Bundle(0).apply {
                    putString("new_placement_id", nativeFunction.nativePlacementId)
                    putInt("native_size", nativeFunction.nativeSize)
                }
            }
            104 -> JunkFragment().apply {
                arguments = Bundle(0).apply {
                    putLong("new_junk_size", nativeFunction.junkSize)
                }
            }
            103 -> RamFragment().apply { arguments = Bundle() }
            102 -> BatteryFragment().apply { arguments = Bundle() }
            101 -> ExploreFragment().apply { arguments = Bundle() }
            else -> ExploreFragment().apply { arguments = Bundle() }
        }
    }

    companion object
}
