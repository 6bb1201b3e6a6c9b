/*
 * Checks that a max Open ad's listener, told its load failed, reports false to the ad's load
 * callback. The failure is a MaxError with code 204 and a message, the activity is built but not
 * started, and onLoadError is left empty so only onLoadResult is recorded.
 */
package com.sv.mediation.adapters.max

import android.app.Activity
import com.applovin.mediation.MaxError
import com.sv.base.BaseFullScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenAdListenerTest {

    @Test
    fun aFailedLoadReportsNoAd() {
        val results = mutableListOf<Boolean>()
        val open = Open("max-open", 0, 3, false)
        open.loadCallback = object : BaseFullScreen.FullScreenLoadCallBack {
            override fun onLoadError(source: String?, errorCode: String?, errorMsg: String?, loadCallbackObject: Any?) {}
            override fun onLoadResult(loadResult: Boolean) { results += loadResult }
        }

        OpenAdListener(open, Robolectric.buildActivity(Activity::class.java).get()).onAdLoadFailed("max-open", object : MaxError {
            override fun getCode() = 204
            override fun getMessage() = "no fill"
        })

        assertEquals(listOf(false), results)
    }
}
