/*
 * Checks AdmobLimitUtils.isLimit per ad type against prefs: a click recorded today limits only
 * that type, and a recent show inside the configured cap limits the open ad until "k_status" is
 * set. Both SpUtils prefs caches are nulled before each test so no earlier click or show is read.
 */
package com.sv.mediation.adapters.admob.utils

import com.sv.common.AdType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdmobLimitUtilsTest {

    @Before
    fun freshPrefs() {
        com.sv.utils.SpUtils.prefs = null
        com.sv.base_params.utils.SpUtils.prefs = null
    }

    @Test
    fun aClickTodayLimitsThatAdTypeOnly() {
        AdmobLimitUtils.recordClick(AdType.NATIVE)

        assertTrue(AdmobLimitUtils.isLimit(AdType.NATIVE))
        assertFalse(AdmobLimitUtils.isLimit(AdType.BANNER))
    }

    @Test
    fun aShowInsideTheCapLimitsAndTheStatusCapReplacesIt() {
        val shownAt = System.currentTimeMillis() - 30_000
        // The show was 30 s ago: inside admob_show_cap 60, so the open ad is limited, but outside
        // admob_show_cap_b 10, so once k_status is true it is not.
        com.sv.utils.SpUtils.getPrefs().edit().putLong("admob_show_check" + AdType.OPEN.typeId, shownAt).commit()
        com.sv.base_params.utils.SpUtils.putString("pref_default", """{"admob_show_cap":60,"admob_show_cap_b":10}""")
        assertTrue(AdmobLimitUtils.isLimit(AdType.OPEN))

        com.sv.utils.SpUtils.putBoolean("k_status", true)
        assertFalse(AdmobLimitUtils.isLimit(AdType.OPEN))
    }
}
