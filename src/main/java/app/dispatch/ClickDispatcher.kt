/*
 * Routes a view click to one of several adapters or handlers chosen by kind, casting target and
 * argument to the types that kind expects, so a mismatched pair fails with ClassCastException only
 * when the click happens.
 */
package app.dispatch

import android.view.View
import com.inmobi.media.c8
import com.inmobi.media.o8
import com.ironsource.v7
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.FilterType
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.FileFilterAdapter
import com.sytenor.manager.ui.adapter.LargeFileAdapter
import com.sytenor.manager.ui.adapter.ToolMoreAdapter

class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1 to 3 call an optional listener and do nothing when it is null, while kind 0
        // hands the click and the view to o8.a.
        when (kind) {
            0 -> o8.a(target as o8, argument as c8, view)
            1 -> {
                val adapter = target as v7
                val record = argument as v7.b
                adapter.i?.a(record)
            }
            2 -> {
                val adapter = target as FileFilterAdapter
                val filter = argument as FilterType
                adapter.onItemClick?.invoke(filter)
            }
            3 -> {
                val adapter = target as LargeFileAdapter
                val fileModel = argument as FileModel
                adapter.onItemClick?.invoke(fileModel)
            }
            else -> {
                // Every kind other than 0 to 3, negatives included, lands in this branch.
                val adapter = target as ToolMoreAdapter
                val type = argument as ToolType
                adapter.onItemClick?.invoke(type)
            }
        }
    }
}
