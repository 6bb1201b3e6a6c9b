/*
 * Routes a view click to one of eleven handlers, chosen by the integer b fixed at construction,
 * with the captured object c_3 cast to the type that case expects. If b and c_3 are paired
 * wrongly, the error shows up only on click, as a ClassCastException.
 */
package com.applovin.impl.a.a

import android.view.View
import com.applovin.impl.a.a.b.a.c
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.e6
import com.facebook.internal.WebDialog
import com.inmobi.media.i9
import com.inmobi.media.s4
import com.inmobi.media.u7
import com.sytenor.manager.ui.adapter.LargeFilterAdapter
import com.sytenor.manager.ui.adapter.ToolTitleAdapter
import com.sytenor.manager.ui.dialog.PermissionDialog
import com.sytenor.manager.utils.EventUtils

// Shared click listener; b selects which target's handler runs.
class e(@JvmField val c_3: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (b) {
            0 -> a_2.f(c_3 as a_2, view)
            1 -> c.a(c_3 as c, view)
            2 -> MaxNativeAdView.b(c_3 as MaxNativeAd, view)
            3 -> e6.a(c_3 as e6, view)
            4 -> (c_3 as WebDialog).cancel()
            5 -> i9.a(c_3 as i9, view)
            6 -> s4.a(c_3 as s4, view)
            7 -> u7.a(c_3 as u7, view)
            // onReset and onTitleClick are nullable, so with no callback set the click does
            // nothing.
            8 -> (c_3 as LargeFilterAdapter).onReset?.invoke()
            9 -> (c_3 as ToolTitleAdapter).onTitleClick?.invoke()
            else -> {
                // Any b outside 0..9, negatives included, lands here; the event is logged and the
                // dialog dismissed before onConfirm runs.
                val dialog = c_3 as PermissionDialog
                EventUtils.logEventByName("ptyrt_authorize_pop_click")
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }
}
