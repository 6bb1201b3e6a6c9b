/*
 * Shows one header row for a LargeFilter: the label of its current type and a check icon that
 * reflects selected. Tapping the title opens a drop-down popup that lists every FilterType through
 * FileFilterAdapter. Picking a type writes it into the bound LargeFilter, closes the popup,
 * reports it through onTypeSelected and rebinds the row so the label follows. A click that reaches
 * the row's root view calls onReset instead.
 */
package com.sytenor.manager.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterLargeFilterBinding
import com.sytenor.manager.model.FilterType
import com.sytenor.manager.model.LargeFilter
import com.tortaDor.lib_base.base.utils.PopUpWindowTools

@SuppressLint("NotifyDataSetChanged")
class LargeFilterAdapter : BaseSingleItemAdapter<LargeFilter, QuickViewHolder>() {

    /**
     * Replaced by a new window on every showFilterPopup call, so the item click always dismisses
     * the window opened last.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Created once on first use, so every popup reuses the same list adapter and its latest
     * onItemClick.
     */
    private val fileFilterAdapter by lazy { FileFilterAdapter() }

    var onTypeSelected: ((FilterType) -> Unit)? = null
    var onReset: (() -> Unit)? = null

    private fun showFilterPopup(binding: AdapterLargeFilterBinding, filter: LargeFilter) {
        var inflaterView =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .run {
                    (this as LayoutInflater).inflate(R.layout.popup_filter, null, false)
                }
        // Throws with the resource name if popup_filter has no rv_list, so the failure names the
        // missing view.
        val rvList = ViewBindings.findChildViewById<RecyclerView>(inflaterView, R.id.rv_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflaterView.resources.getResourceName(R.id.rv_list)
            )
        // Assumes the popup_filter root is a FrameLayout; any other root throws ClassCastException
        // here.
        val popView = (inflaterView as FrameLayout)
        popupWindow = PopUpWindowTools.createPopUpWindow(context, popView)
        popupWindow!!.setBackgroundDrawable(null)

        rvList.adapter = fileFilterAdapter
        fileFilterAdapter.submitList(FilterType.values().toList())

        // Reassigned on each open, so the click writes into the filter passed to this call only.
        fileFilterAdapter.onItemClick = { t ->
            filter.type = t
            popupWindow?.dismiss()
            onTypeSelected?.invoke(t)
            notifyDataSetChanged()
        }
        // The popup is anchored below the check icon, although the title opens it.
        popupWindow!!.showAsDropDown(binding.selectCheck)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_large_filter, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        item: LargeFilter?,
    ) {

        val viewBinding = AdapterLargeFilterBinding.bind(holder.itemView)
        // The binding is made before the null check, so a null item leaves the row's views and
        // listeners as they were.
        if (item == null) return
        viewBinding.titleText.text = context.getString(item.type.labelRes)
        // An unselected filter shows the ring icon and a selected one shows the filled check.
        viewBinding.selectCheck.setImageResource(
            if (!item.selected) R.drawable.ic_check_blue_ring_enable
            else R.drawable.ic_check_blue
        )
        viewBinding.titleText.setOnClickListener {
            showFilterPopup(viewBinding, item)
        }

        // A clickable titleText keeps its own taps, so only clicks elsewhere on the row reach this
        // listener.
        viewBinding.rootView.setOnClickListener {
            onReset?.invoke()
        }
    }
}
