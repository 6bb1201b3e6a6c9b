/*
 * Lists large files with a fixed file icon, name, formatted size and a check icon drawn from each
 * FileModel's checked flag. Unlike JunkFileAdapter, it never changes checked itself. A tap only
 * hands the FileModel to onItemClick, so the owner must toggle the state and refresh the row.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterLargeFileBinding
import com.sytenor.manager.model.FileModel

class LargeFileAdapter : BaseQuickAdapter<FileModel, QuickViewHolder>() {

    var onItemClick: ((FileModel)-> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_large_file, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FileModel?) {
        AdapterLargeFileBinding.bind(holder.itemView).run {
            item ?: return
            tvFileName.text = item.name
            imgIcon.setImageResource(R.drawable.ic_file)
            tvSize.text = Formatter.formatFileSize(context, item.size)
            // Reflects checked only at bind time; after the owner changes the flag, the row shows
            // it once it is notified and rebound.
            cb.setImageResource(if(item.checked) R.drawable.ic_selected_large else R.drawable.ic_select_no)
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
