/*
 * Shows one title row from item_tool_title with the given string as its text, and reports taps on
 * its mScan view through onTitleClick. A null item skips binding entirely.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.ItemToolTitleBinding

class ToolTitleAdapter : BaseSingleItemAdapter<String, QuickViewHolder>() {

    var onTitleClick: (() -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val view = QuickViewHolder(R.layout.item_tool_title, parent)

        return view
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        item: String?
    ) {
        val data = item ?: return
        val binding = ItemToolTitleBinding.bind(holder.itemView)
        binding.mTitleName.text = data

        // Each bind replaces the listener, and the callback is looked up only when tapped, so it
        // can be set after the row appears.
        binding.mScan.setOnClickListener {
            onTitleClick?.invoke()
        }


    }


}
