/*
 * Shows one collapsible row per JunkGroup with its name, total size, expand arrow and group check
 * box. Each row nests a JunkFileAdapter for the group's files. Check state flows both ways:
 * tapping the group box sets every child's flag, and a child toggle recomputes whether all
 * children are checked. Each change redraws the group row and fires onGroupChanged so the owner
 * can update totals.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterJunkGroupBinding
import com.sytenor.manager.model.JunkGroup

class JunkGroupAdapter: BaseQuickAdapter<JunkGroup, QuickViewHolder>() {

    /**
     * 勾选状态或者折叠状态被修改时，向外界回调
     */
    var onGroupChanged: (()-> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_junk_group, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: JunkGroup?) {
        AdapterJunkGroupBinding.bind(holder.itemView).run {
            item ?: return
            tvName.text = item.junkGroupType.groupName
            // Sums the children's byte sizes; for example, files of 300 and 700 bytes give 1000,
            // and an empty list gives 0.
            val fileSize = item.list.sumOf { it.size }
            tvSize.text = Formatter.formatFileSize(context, fileSize)
            cbSelect.setImageResource(if(item.expanded) R.drawable.ic_snacket_open else R.drawable.ic_snacket_close)
            // Captured at bind time for the child callback below; unlike the click handlers, it is
            // not read again later.
            val index = holder.bindingAdapterPosition

            // A new child adapter is built on every bind, so after each notifyItemChanged the
            // nested list is rebuilt from the group's current files.
            val childAdapter = JunkFileAdapter()
            rlList.layoutManager = LinearLayoutManager(context)
            rlList.adapter = childAdapter
            rlList.animation = null
            // The list itself is copied, but the FileModel objects are shared, so child toggles
            // change the entries in item.list directly.
            childAdapter.submitList(item.list.toMutableList())
            childAdapter.onSelectionChanged = {
                val isChecked = item.list.all { it.checked }
                if(item.checked != isChecked) {
                    item.checked = isChecked
                    notifyItemChanged(index)
                }

                onGroupChanged?.invoke()
            }
            rlList.isVisible = item.expanded
            cb.setImageResource(if(item.checked) R.drawable.ic_selected else R.drawable.ic_select_no)
            cb.setOnClickListener {
                //被点击后取消或签到全部
                item.checked = !item.checked
                // Pushes the new group state down to every file; the nested list shows it when
                // this row rebinds.
                item.list.forEach { it.checked = item.checked }
                notifyItemChanged(holder.bindingAdapterPosition)
                onGroupChanged?.invoke()
            }
            root.setOnClickListener {
                // The new expanded state is applied through rlList.isVisible when the row rebinds.
                item.expanded = !item.expanded
                notifyItemChanged(holder.bindingAdapterPosition)
                onGroupChanged?.invoke()
            }
        }
    }
}
