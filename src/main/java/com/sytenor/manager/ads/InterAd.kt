/*
 * Shows InterAdDay2 once the current day differs from the install day and InterAdDay1 otherwise,
 * always with noCache true.
 */
package com.sytenor.manager.ads

import android.app.Activity
import com.sytenor.manager.utils.InstallTimeUtils

object InterAd {
    fun show(activity: Activity, placement: String, callback: (Boolean) -> Unit) {
        val ad = if (InstallTimeUtils.isDifferentDayFromInstall()) {
            InterAdDay2
        } else {
            InterAdDay1
        }
        ad.show(activity, placement, true, callback)
    }
}
