/*
 * Shows one header row inflated from item_header_image. Its item carries no data and binding does
 * nothing, so the header is static, and FullSpanAdapterType makes it take the whole row in a grid.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R

class TitleAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>(), FullSpanAdapterType {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_header_image, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {
    }


}
