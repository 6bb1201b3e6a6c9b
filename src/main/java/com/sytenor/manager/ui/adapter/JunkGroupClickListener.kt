/*
 * Handles a click on a junk group row: mode 0 flips the group's checked flag and any other mode
 * flips expanded, and either way the holder's current row is redrawn.
 */
package com.sytenor.manager.ui.adapter

import android.view.View
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.model.JunkGroup

class JunkGroupClickListener(
    val group: JunkGroup,

    val adapter: JunkGroupAdapter,
    val holder: QuickViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                group.checked = !group.checked
                // Children copy the new flag, so checking a group checks all its entries and
                // unchecking clears them.
                group.list.forEach { it.checked = group.checked }
                adapter.onGroupChanged?.invoke()
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }

            else -> {
                group.expanded = !group.expanded
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
