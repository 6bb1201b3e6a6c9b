/*
 * Renders junk-file rows with a name, formatted size, check icon and thumbnail. Tapping a row
 * flips the FileModel's checked flag in place. Because the flag lives on the model, any owner
 * holding the same objects sees the change, and onSelectionChanged tells it to recompute. Images
 * and videos load their path through Glide, and every other type gets a generic file icon.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterJunkFileBinding
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.utils.MediaUtil

/**
 * 垃圾文件适配器
 */
class JunkFileAdapter: BaseQuickAdapter<FileModel, QuickViewHolder>() {

    /**
     * 存在子选项被签到或取消时，回调到外部
     */
    var onSelectionChanged: (()-> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_junk_file, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FileModel?) {
        AdapterJunkFileBinding.bind(holder.itemView).run {
            item ?: return
            tvFileName.text = item.name
            // Turns a byte count into a unit string for display; for example, 1536 bytes shows as
            // roughly 1.5 kB.
            tvSize.text = Formatter.formatFileSize(context, item.size)
            // The icon reflects checked at bind time, so a change to the flag appears only once
            // the row is rebound.
            cb.setImageResource(if(item.checked) R.drawable.ic_selected else R.drawable.ic_select_no)
            root.setOnClickListener {
                // The row changes the model first, redraws only itself, then notifies the owner,
                // which can therefore read the updated flag.
                item.checked = !item.checked
                // bindingAdapterPosition is read at click time, so it points at the row's current
                // position even if rows moved after binding.
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectionChanged?.invoke()
            }
            if(item.type == MediaUtil.FILE_TYPE.TYPE_IMAGE || item.type == MediaUtil.FILE_TYPE.TYPE_VIDEO) {
                Glide.with(holder.itemView.context)
                    .asDrawable()
                    .load(item.path)
                    .into(holder.getView<ImageView>(R.id.img))
            }else {
                Glide.with(holder.itemView.context).load(R.drawable.ic_file_large)
                    .into(holder.getView<ImageView>(R.id.img))
            }
        }
    }
}
