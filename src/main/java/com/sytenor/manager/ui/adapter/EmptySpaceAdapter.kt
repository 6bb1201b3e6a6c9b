/*
 * A single-item adapter that inflates adapter_empty_space and binds nothing. FullSpanAdapterType
 * makes it span every column of a grid.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R

class EmptySpaceAdapter : BaseSingleItemAdapter<String, QuickViewHolder>(), FullSpanAdapterType {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_empty_space, parent)
    }

    /**
     * The String item is ignored; the row is only layout.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, item: String?) {

    }

}
