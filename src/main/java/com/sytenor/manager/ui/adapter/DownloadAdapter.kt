/*
 * Binds MideaFileModel rows. Only items whose contentType is CONTENT fill in the type icon, file
 * name and description. For other content types the row's views keep whatever they showed before.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterDownloadBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.ContentType

class DownloadAdapter : BaseQuickAdapter<MideaFileModel, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_download, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MideaFileModel?) {
        // A null item throws NullPointerException here.
        val model = item!!
        val binding = AdapterDownloadBinding.bind(holder.itemView)
        model.let {
            when (it.contentType) {
                ContentType.CONTENT ->{
                    // CONTENT items must have a non-null mediaType, or this throws.
                    binding.typeImage.setImageResource(it.mediaType!!.iconRes)
                    binding.fileNameText.text = it.titleName
                    binding.descText.text = it.description

                }
                else -> {}
            }

        }
    }
}
