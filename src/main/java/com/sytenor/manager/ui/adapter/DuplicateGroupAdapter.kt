/*
 * Shows each DupGroupModel as a numbered group label over a nested list of its files, drawn by a
 * DuplicateItemAdapter. Taps on nested items are passed up through this adapter's onItemClick.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterDuplicateGroupBinding
import com.sytenor.manager.model.DupGroupModel

class DuplicateGroupAdapter : BaseQuickAdapter<DupGroupModel,QuickViewHolder>() {
    var onItemClick:(() -> Unit) ?= null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_duplicate_group,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DupGroupModel?) {
        val binding =AdapterDuplicateGroupBinding.bind(holder.itemView)
        item?.let {
            binding.groupText.text =
                context.getText(R.string.txt_group).toString() + " " + (holder.bindingAdapterPosition + 1)
            // Each bind builds a new nested adapter. Checked state survives because it lives on
            // the FileModel objects, not in the adapter.
            val adapter = DuplicateItemAdapter()
            binding.itemListView.layoutManager = LinearLayoutManager(context)
            binding.itemListView.adapter = adapter
            binding.itemListView.animation = null
            // toMutableList copies only the list, so the nested adapter holds the group's own
            // FileModel objects, and toggling a check changes the group's data.
            adapter.submitList(it.list.toMutableList())

            // Replaced on every bind, so the nested adapter always reports to this adapter's
            // current onItemClick.
            adapter.onItemClick = {
                onItemClick?.invoke()
            }
        }

    }
}
