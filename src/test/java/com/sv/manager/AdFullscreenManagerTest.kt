/*
 * Checks that loadFullScreen with a null activity reports false exactly once when the stored unit
 * "inter" lists only params from which no ad source gets built, so the callback gets one result
 * and not one per param.
 */
package com.sv.manager

import com.sv.base_params.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFullscreenManagerTest {

    @Test
    fun loadReportsFalseOnceNoSourceCanBeBuilt() {
        SpUtils.prefs = null
        SpUtils.putString("pref_ad_config", """{"units":[{"auid":"inter","strategy":"1","params":[
            {"adid":"b1","plat":"3","type":"5"},{"adid":"m1","plat":"4","type":"4"}]}]}""")
        val results = mutableListOf<Boolean>()

        AdFullscreenManager("inter").loadFullScreen(null) { results += it }

        assertEquals(listOf(false), results)
    }
}
