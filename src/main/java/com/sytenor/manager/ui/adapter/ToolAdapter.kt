/*
 * Lists ToolType entries in two layouts: grid-type entries use item_tool, and the rest use the
 * full-width item_ad_tip layout. Each layout is registered in init as a listener keyed by its view
 * type, and onItemViewType picks between them from each item's contentType. Both binders fill the
 * title, info and icon from the ToolType's resources and send a root click to onItemClick, so the
 * host sets that one callback for every tool.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.ItemAdTipBinding
import com.sytenor.manager.databinding.ItemToolBinding
import com.sytenor.manager.model.type.ToolContentType
import com.sytenor.manager.model.type.ToolType

class ToolAdapter :
    BaseMultiItemAdapter<ToolType>() {

    /**
     * Set by the host and read only at click time, so it may be assigned after binding; while it
     * is null, clicks do nothing.
     */
    var onItemClick: ((ToolType) -> Unit)? = null

    init {
        addItemType(
            ToolContentType.GIRD.viewType,
            object :
                OnMultiItemAdapterListener<ToolType, QuickViewHolder> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_tool, parent)
                }

                override fun onBind(holder: QuickViewHolder, position: Int, item: ToolType?) {
                    // A null item returns early and leaves the recycled view showing whatever it
                    // held before.
                    val data = item ?: return
                    val binding = ItemToolBinding.bind(holder.itemView)

                    binding.flImageContainer.setBackgroundResource(data.backgroundRes)
                    binding.tvToolTitle.setText(data.titleRes)
                    // LARGE_FILE appends a literal suffix to its info text and colors the two
                    // parts separately. For example, if the info string has 5 characters, the
                    // total is 9: gray covers 0 to 5, and the second color covers 5 to 9, which is
                    // the space plus the suffix.
                    if (data == ToolType.LARGE_FILE){
                        val info = context.getString(data.infoRes) + " 10M"
                        val stringBuilder = SpannableStringBuilder(info)
                        val color1 = ForegroundColorSpan(Color.GRAY)
                        val color2 = ForegroundColorSpan(Color.parseColor("#FE953F"))
                        stringBuilder.setSpan(color1, 0, context.getString(data.infoRes).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        stringBuilder.setSpan(color2, context.getString(data.infoRes).length, info.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvToolInfo.text = stringBuilder
                    }else{
                        binding.tvToolInfo.setText(data.infoRes)
                    }


                    Glide.with(context)
                        .load(data.iconRes)
                        .into(binding.ivIcon)

                    // The listener is replaced on each bind, so a recycled view reports the item
                    // it currently shows.
                    binding.root.setOnClickListener {
                        onItemClick?.invoke(data)
                    }
                }
            }
        )

        addItemType(
            ToolContentType.FULL.viewType,
            object :
                OnMultiItemAdapterListener<ToolType, QuickViewHolder> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                    val view = QuickViewHolder(R.layout.item_ad_tip, parent)
                    return view
                }

                override fun onBind(holder: QuickViewHolder, position: Int, item: ToolType?) {
                    val data = item ?: return
                    val binding = ItemAdTipBinding.bind(holder.itemView)

                    // This layout sets no background and uses no spans, so LARGE_FILE shows its
                    // info text plainly here.
                    binding.tvToolTitle.setText(data.titleRes)
                    binding.tvToolInfo.setText(data.infoRes)
                    Glide.with(context)
                        .load(data.iconRes)
                        .into(binding.ivIcon)

                    binding.root.setOnClickListener {
                        onItemClick?.invoke(data)
                    }
                }

                // Cover items take the whole row.
                override fun isFullSpanItem(itemType: Int): Boolean = true

            }
        )

        // Grid tools use view type 0, all others the cover layout (view type 1).
        onItemViewType { position, list ->
            if (list[position].contentType == ToolContentType.GIRD) ToolContentType.GIRD.viewType else ToolContentType.FULL.viewType
        }
    }
}
