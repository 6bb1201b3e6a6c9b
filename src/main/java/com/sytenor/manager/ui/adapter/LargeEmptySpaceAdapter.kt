/*
 * Supplies a single placeholder row from the adapter_empty layout. The String item is accepted but
 * never bound, so the row looks the same whatever item is set.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R

class LargeEmptySpaceAdapter : BaseSingleItemAdapter<String, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_empty, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: String?) {

    }
}
