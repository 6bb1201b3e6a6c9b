/*
 * Supplies two ViewPager2 pages: position 1 builds a ToolFragment and every other position a
 * FileFragment, each with an empty Bundle as arguments. Every fragment created here is stored in
 * fragments under its position, replacing whatever was stored there before.
 */
package com.sytenor.manager.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sytenor.manager.ui.fragment.FileFragment
import com.sytenor.manager.ui.fragment.ToolFragment
import com.tortaDor.lib_base.base.BaseFragment

class MainFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    val fragments by lazy { SparseArray<BaseFragment<*>>() }

    override fun getItemCount() = 2

    override fun createFragment(position: Int): BaseFragment<*> {
        return when (position) {
            1 -> {
                ToolFragment().apply { arguments = Bundle() }
            }
            else -> {
                FileFragment().apply { arguments = Bundle() }
            }
        }.apply { fragments.put(position, this) }
    }
}
