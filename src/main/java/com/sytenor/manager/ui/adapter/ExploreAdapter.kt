/*
 * Builds a two-kind list in which each MideaFileModel row is either a heading or a content card,
 * chosen per position by its contentType. The library calls the onItemViewType lambda to get a
 * view type for each item, then calls the onCreate and onBind of the listener registered under
 * that type. The content binder fills a cover image through Glide and sets a title. The heading
 * binder only sets text.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterExploreMainFragmentBinding
import com.sytenor.manager.databinding.AdapterTitleBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.ContentType

class ExploreAdapter : BaseMultiItemAdapter<MideaFileModel>() {
    init {
        // Registered under CONTENT's viewType, so the card layout is used only when onItemViewType
        // returns this same int.
        addItemType(ContentType.CONTENT.viewType, object : OnMultiItemAdapterListener<MideaFileModel, QuickViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.adapter_explore_main_fragment, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: MideaFileModel?) {
                // The non-null assertion throws if the library passes a null item, so the
                // submitted list must hold no null entries.
                item!!
                AdapterExploreMainFragmentBinding.bind(holder.itemView).run {
                    val mediaType = item.mediaType
                    if (mediaType != null) {
                        // Ordinals 0 and 2 show the file itself, 1, 3 and 4 the icon of the media type
                        when (mediaType.ordinal) {
                            0, 2 -> {
                                Glide.with(context)
                                    .load(item.fileUri)
                                    .into(imgCover)
                            }

                            1, 3, 4 -> {
                                Glide.with(context)
                                    .load(mediaType.iconRes)
                                    .into(imgCover)
                            }
                        }
                    }
                    // The title is set for every content row, whether or not mediaType is null.
                    tvTitle.text = item.titleName
                }
            }
        })

        addItemType(ContentType.TITLE.viewType, object : OnMultiItemAdapterListener<MideaFileModel, QuickViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.adapter_title, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: MideaFileModel?) {
                item!!
                AdapterTitleBinding.bind(holder.itemView).titleText.text = item.titleName
            }
        })

        // Any contentType other than CONTENT maps to the title layout, so only CONTENT needs an
        // exact match.
        onItemViewType { position, list ->
            if (list[position].contentType == ContentType.CONTENT) ContentType.CONTENT.viewType else ContentType.TITLE.viewType
        }
    }
}
