/*
 * Checks RevenueUtils.trackRevenue's cumulative revenue events with revenue_troas set to 0.05 in
 * the default config, reading each callback's event name.
 */
package com.sv.utils

import android.os.Bundle
import com.sv.core.SdkHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RevenueUtilsTest {

    @Test
    fun eachThresholdFiresOnceItsSumIsReachedAndStartsOver() {
        SpUtils.prefs = null
        com.sv.base_params.utils.SpUtils.prefs = null
        com.sv.base_params.utils.SpUtils.putString("pref_default", """{"revenue_troas":0.05}""")
        val events = mutableListOf<String>()
        SdkHelper.sdkCallBack = object : SdkHelper.SdkCallBack {
            override fun onEvent(bundle: Bundle, name: String) { events += name }
            override fun onReady() {}
        }

        // One 0.03 fires totalAdRevenue001 to 003, each threshold reached by that sum.
        RevenueUtils.trackRevenue(0.03)
        assertEquals(listOf("totalAdRevenue001", "totalAdRevenue002", "totalAdRevenue003"), events)

        events.clear()
        // Each threshold keeps its own sum and clears it when it fires: 001 to 003 fire again on
        // the new 0.03, while 004, 005 and the 0.05 troas target fire on the 0.06 they kept, the
        // troas event first.
        RevenueUtils.trackRevenue(0.03)
        assertEquals(listOf("troas_target_005", "totalAdRevenue001", "totalAdRevenue002", "totalAdRevenue003",
            "totalAdRevenue004", "totalAdRevenue005"), events)
    }
}
