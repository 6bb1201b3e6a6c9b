/*
 * Shows one category tile per CategoriesType, taking the label from title and the image from the
 * drawable resource iconRes.
 */
package com.sytenor.manager.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterCategoriesBinding
import com.sytenor.manager.model.type.CategoriesType

class CategoriesAdapter : BaseQuickAdapter<CategoriesType, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_categories, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CategoriesType?) {
        val binding = AdapterCategoriesBinding.bind(holder.itemView)
        // A null item throws NullPointerException here.
        item!!.let {
            binding.categoryText.text = it.title
            binding.categoryImage.setImageResource(it.iconRes)
        }

    }
}
