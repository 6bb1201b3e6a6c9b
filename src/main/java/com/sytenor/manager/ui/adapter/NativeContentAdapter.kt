/*
 * Binds one NativeFunction into a ViewPager2 carousel of NativePageAdapter pages, with a row of
 * tab indicator images. When there is more than one page, a page change callback enables the
 * matching indicator. The same callback schedules a move to the next page after 6000 ms, wrapping
 * from the last page to the first. The fields currentPosition, handler and advance carry state
 * between callback calls, and paused stops the callback from scheduling new advances.
 */
package com.sytenor.manager.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sytenor.manager.R
import com.sytenor.manager.databinding.AdapterNativeContentBinding

@SuppressLint("CheckResult")
class NativeContentAdapter(
    private val activity: FragmentActivity,
) : BaseSingleItemAdapter<NativeFunction, QuickViewHolder>(), FullSpanAdapterType {

    /**
     * Holds the page last reported by onPageSelected; the pending advance computes its next page
     * from it.
     */
    private var currentPosition = 0

    /**
     * Read only inside onPageSelected: while true, a page change removes the pending advance and
     * posts none, so the carousel stops moving.
     */
    var paused = false
    /**
     * Set to the pager's handler on each page change, so the pending advance can be removed from
     * it later.
     */
    var handler: Handler? = null
    /**
     * The pending advance, the only post that a page change or a pause removes from the handler.
     */
    var advance: Runnable? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.adapter_native_content, parent)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: QuickViewHolder, item: NativeFunction?) {
        if (item == null) return
        val binding = AdapterNativeContentBinding.bind(holder.itemView)
        val pageAdapter = NativePageAdapter(activity, item)
        binding.contentPager.adapter = pageAdapter
        // Keeps up to two pages built on each side of the visible one.
        binding.contentPager.offscreenPageLimit = 2
        // Clearing first keeps indicators from piling up when the same holder is bound again.
        binding.tabGroup.removeAllViews()

        // With one page there are no indicators and no callback, so that carousel never advances
        // by itself.
        if (pageAdapter.getItemCount() > 1) {
            for (i in 0 until pageAdapter.getItemCount()) {
                val imageView = ImageView(activity)
                imageView.setImageResource(R.drawable.ic_natvie_tab_selector)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = ConvertUtils.dp2px(8f)
                // The first indicator gets no margin; each later one gets an 8 dp start margin, so
                // they sit evenly spaced.
                if (i == 0) {
                    binding.tabGroup.addView(imageView)
                } else {
                    binding.tabGroup.addView(imageView, params)
                }
            }

            binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(s: Int) {
                    currentPosition = s
                    for (index in 0 until binding.tabGroup.childCount) {
                        val imgView = binding.tabGroup.getChildAt(index) as ImageView?
                        imgView?.let { it.isEnabled = index == s }
                    }
                    handler = binding.contentPager.handler
                    // Dropping the pending advance leaves at most one queued; other views' posts
                    // stay. Any page change, swiped or automatic, restarts the 6000 ms wait.
                    advance?.let { handler?.removeCallbacks(it) }
                    if (!paused) {
                        // advance the carousel to the next page
                        advance = Runnable {
                            // With 3 pages and currentPosition 2, this sets (2 + 1) % 3 = 0, back
                            // to the first page.
                            binding.contentPager.currentItem =
                                (currentPosition + 1) % pageAdapter.getItemCount()
                        }
                        binding.contentPager.postDelayed(advance, 6000)
                    }
                }
            })
        }
    }
}
