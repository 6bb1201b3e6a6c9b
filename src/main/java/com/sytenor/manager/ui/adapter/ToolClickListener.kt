/*
 * Forwards its ToolType to the adapter's onItemClick on click. Every mode makes the same call, and
 * a null callback ignores the click.
 */
package com.sytenor.manager.ui.adapter

import android.view.View
import com.sytenor.manager.model.type.ToolType

class ToolClickListener(val adapter: ToolAdapter, val type: ToolType,val mode : Int) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                adapter.onItemClick?.invoke(type)
            }
            else->{
                adapter.onItemClick?.invoke(type)
            }
        }
    }

}
