/*
 * Lists FilterType entries by filterName and passes the tapped row's FilterType to onItemClick.
 * The adapter keeps no selection state of its own.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterFileFilterBinding
import com.sytenor.manager.model.FilterType

class FileFilterAdapter: BaseQuickAdapter<FilterType, QuickViewHolder>() {

    /**
     * While this is null, taps do nothing. The property is read when the click happens, so it can
     * be assigned after rows are bound.
     */
    var onItemClick: ((FilterType) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_file_filter, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FilterType?) {
        AdapterFileFilterBinding.bind(holder.itemView).run {
            // For a null item this returns from onBindViewHolder, so the row gets no click
            // listener and no new text.
            item ?: return
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            tvFilterName.text = item.filterName
        }
    }
}
