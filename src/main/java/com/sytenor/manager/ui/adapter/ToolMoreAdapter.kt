/*
 * Binds each ToolType to an item_tool_more row: title and info text, a tinted icon background and
 * the icon loaded through Glide, with a root click reported to onItemClick.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.ItemToolMoreBinding
import com.sytenor.manager.model.type.ToolType

class ToolMoreAdapter : BaseQuickAdapter<ToolType, QuickViewHolder>(
) {
    var onItemClick: ((ToolType) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val view = QuickViewHolder(R.layout.item_tool_more, parent)

        return view
    }


    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ToolType?
    ) {

        // The binding is made before the null check, so a null item returns without changing the
        // view's old content.
        val binding = ItemToolMoreBinding.bind(holder.itemView)
        item ?: return

        binding.tvToolTitle.setText(item.titleRes)
        // Same split coloring as the grid tool rows: gray over the string resource, then the
        // parsed color from its end through the appended suffix.
        if (item == ToolType.LARGE_FILE){
            val info = context.getString(item.infoRes) + " 10M"
            val stringBuilder = SpannableStringBuilder(info)
            val color1 = ForegroundColorSpan(Color.GRAY)
            val color2 = ForegroundColorSpan(Color.parseColor("#FE953F"))
            stringBuilder.setSpan(color1, 0, context.getString(item.infoRes).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(color2, context.getString(item.infoRes).length, info.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvToolInfo.text = stringBuilder
        }else {
            binding.tvToolInfo.setText(item.infoRes)
        }

        // iconBackgroundRes is read as a color state list resource and applied as the tint of the
        // background view.
        binding.tvIconBackground.backgroundTintList =
            context.resources.getColorStateList(item.iconBackgroundRes)
        Glide.with(context)
            .load(item.iconRes)
            .into(binding.ivIcon)

        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
