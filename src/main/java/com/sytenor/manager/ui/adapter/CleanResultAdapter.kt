/*
 * A single-item adapter that shows one CleanResult: the freed size, an icon from the result type's
 * iconRes, and a message picked according to whether anything was freed.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterCleanResultBinding
import com.sytenor.manager.model.CleanResult

class CleanResultAdapter : BaseSingleItemAdapter<CleanResult, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_clean_result, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: CleanResult?) {
        val binding = AdapterCleanResultBinding.bind(holder.itemView)
        item?.let {
            // Formatter picks the unit and decimals, so 1,500,000 bytes shows as about "1.50 MB".
            binding.sizeText.text = Formatter.formatFileSize(context, it.size)
            val fileType = it.type
            // A size of exactly 0 picks the type's emptyTextRes message. Any other size, such as
            // 2048, picks cleanedTextRes.
            if (it.size == 0L) {
                binding.nameText.text = context.getString(fileType.emptyTextRes)
            } else {
                binding.nameText.text = context.getString(fileType.cleanedTextRes)
            }
            Glide.with(context).load(fileType.iconRes).into(binding.iconImage)
        }

    }
}
