/*
 * Shows one row inflated from fragment_explore. onBindViewHolder binds nothing, so the item is
 * ignored and only the layout's static content appears.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R

class ExploreSingleAdapter :
    BaseSingleItemAdapter<Any, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.fragment_explore, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        item: Any?
    ) {
    }
}
