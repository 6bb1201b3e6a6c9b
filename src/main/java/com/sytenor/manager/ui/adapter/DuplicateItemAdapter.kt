/*
 * Lists files with name, path, formatted size and a check icon. Tapping a row flips checked on its
 * FileModel in place, tells onItemClick and redraws that row. Images and videos get a thumbnail
 * loaded from their path. Other types get a generic file icon.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterDuplicateItemBinding
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.utils.MediaUtil

class DuplicateItemAdapter : BaseQuickAdapter<FileModel, QuickViewHolder>() {

    var onItemClick:(() -> Unit) ?= null
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_duplicate_item,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FileModel?) {
        val binding = AdapterDuplicateItemBinding.bind(holder.itemView)

        item?.let {
            binding.titleText.text = it.name
            binding.pathText.text = it.path
            binding.sizeText.text = Formatter.formatFileSize(context, it.size)
            binding.selectImage.setImageResource(if (it.checked) R.drawable.icon_check else R.drawable.icon_no_check)
            // it here is the FileModel captured at bind time; the lambda's own View argument is
            // ignored.
            binding.root.setOnClickListener { _ ->
                it.checked = !it.checked
                onItemClick?.invoke()
                // Rebinding this position redraws the check icon from the updated flag.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            // Only images and videos can be decoded from the path, so every other type shows
            // icon_main_file.
            if (it.type == MediaUtil.FILE_TYPE.TYPE_IMAGE || it.type == MediaUtil.FILE_TYPE.TYPE_VIDEO) {
                Glide.with(context).load(it.path).into(binding.titleImage)
            } else {
                Glide.with(context).load(R.drawable.icon_main_file).into(binding.titleImage)
            }
        }
    }
}
