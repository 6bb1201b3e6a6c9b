/*
 * Dispatches a view click on the integer b to one of five handlers, each casting the captured
 * values c, d_3 and e to the types that case needs. Cases 2 and 3 flip a FileModel's checked flag,
 * redraw that row in the owning adapter and then call its selection listener. The other cases pass
 * the values on to a more-menu callback or a filter popup.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.applovin.impl.sdk.n_2
import com.sytenor.manager.databinding.AdapterAppBinding
import com.sytenor.manager.databinding.AdapterLargeFilterBinding
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.LargeFilter
import com.sytenor.manager.ui.adapter.AppAdapter
import com.sytenor.manager.ui.adapter.DuplicateItemAdapter
import com.sytenor.manager.ui.adapter.JunkFileAdapter
import com.sytenor.manager.ui.adapter.LargeFilterAdapter

// Shared click listener; b selects which handler runs with the three captured values.
class m_2(
    @JvmField val b: Int,
    @JvmField val c: Any,
    @JvmField val d_3: Any,
    @JvmField val e: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (b) {
            0 -> d.x(
                c as d,
                d_3 as Activity,
                e as n_2,
                view
            )

            1 -> (c as AppAdapter).onMoreClick?.invoke(
                (d_3 as AdapterAppBinding).ivMore,
                e as AppUtils.AppInfo
            )

            2 -> {
                val m = c as FileModel
                val holder = e as QuickViewHolder
                // The flag is flipped first, so the redrawn row and the onSelectionChanged
                // listener both see the new checked state.
                m.checked = !m.checked
                (d_3 as DuplicateItemAdapter).notifyItemChanged(holder.bindingAdapterPosition)
                (d_3 as DuplicateItemAdapter).onSelectionChanged?.invoke()
            }

            3 -> {
                val m = c as FileModel
                val holder = e as QuickViewHolder
                m.checked = !m.checked
                (d_3 as JunkFileAdapter).notifyItemChanged(holder.absoluteAdapterPosition)
                (d_3 as JunkFileAdapter).onSelectionChanged?.invoke()
            }

            else -> LargeFilterAdapter.showFilterPopup(
                c as LargeFilterAdapter,
                d_3 as AdapterLargeFilterBinding,
                e as LargeFilter
            )
        }
    }
}
