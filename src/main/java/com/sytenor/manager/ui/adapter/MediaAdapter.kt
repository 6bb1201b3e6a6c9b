/*
 * Renders a mixed list of MideaFileModel items as section titles and media tiles. onItemViewType
 * picks the layout for each item. A null mediaType gives type 1, a title row that spans the full
 * grid width. Any other value gives type 0, a tile whose icon loads through Glide and whose title
 * shows only for audio and video. Both bind paths assume a non-null item and a layout that holds
 * the views they look up.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterTitleBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.MediaType

class MediaAdapter : BaseMultiItemAdapter<MideaFileModel>() {

    init {
        // view type 1: section title rows
        addItemType(1,
            object : OnMultiItemAdapterListener<MideaFileModel, QuickViewHolder> {

                override fun onBind(holder: QuickViewHolder, position: Int, item: MideaFileModel?) {
                    // The title row writes titleName straight into its binding; a null item throws
                    // here.
                    AdapterTitleBinding.bind(holder.itemView).titleText.text =
                        item!!.titleName
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(R.layout.adapter_title, parent)
                }

                // Returning true makes each title row take a whole row in a grid layout, so
                // sections start on their own line.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }


            })
        // view type 0: media rows
        addItemType(
            0,
            object : OnMultiItemAdapterListener<MideaFileModel, QuickViewHolder> {

                override fun onBind(holder: QuickViewHolder, position: Int, item: MideaFileModel?) {
                    val model = item!!
                    val view = holder.itemView
                    // Looks the view up by id and throws with the resource name if adapter_media
                    // has no title_text.
                    val titleText: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
                        )
                    // Same check for the icon view, so a layout missing either view fails on the
                    // first bind.
                    val icon: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
                        )
                    titleText.text = model.titleName
                    // Audio and video tiles show their titleName; every other media type hides the
                    // title, so only the icon is left.
                    titleText.visibility =
                        if (model.mediaType == MediaType.AUDIO || model.mediaType == MediaType.VIDEO) View.VISIBLE else View.GONE
                    when (model.mediaType) {
                        // Audio rows load the fixed bg_home_rec drawable. Every other media type
                        // loads its own fileUri through Glide.
                        MediaType.AUDIO -> {
                            Glide.with(context).load(R.drawable.bg_home_rec)
                                .into(
                                    icon
                                )
                        }

                        else -> {
                            // Loads the model's own fileUri into the icon; Glide tied to this
                            // adapter's context decodes whatever the URI points to.
                            Glide.with(context).load(model.fileUri)
                                .into(
                                    icon
                                )
                        }
                    }

                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    // Tiles use adapter_media, which must hold both title_text and icon.
                    return QuickViewHolder(R.layout.adapter_media, parent)
                }
            })
        // models without a media type are section titles
        onItemViewType { position, list ->
            if (list[position].mediaType == null) 1 else 0
        }
    }

}
