/*
 * Runs one config request against a local MockWebServer that answers with the /config.json test
 * resource. It then checks the request path and body, the two event names passed to the SDK
 * callback, and that both the default config and the ad-unit config were stored and can be read
 * back. Both SpUtils prefs holders are nulled first so values from earlier tests are not read.
 */
package com.sv.core

import android.os.Bundle
import android.os.Looper
import com.sv.AdSdk
import com.sv.entity.InitParams
import com.sv.base_params.utils.ConfigHelper
import com.sv.base_params.utils.SpUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConfigRequestTest {

    @Test
    fun configRequestStoresBothConfigsAndTheUnitIsFoundByPlacement() {
        SpUtils.prefs = null
        com.sv.utils.SpUtils.prefs = null
        val answer = javaClass.getResource("/config.json")!!.readText()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(answer))
        val events = mutableListOf<String>()
        // The base URL is the mock server's root, so the SDK's "/app/config" request reaches this
        // server.
        val params = InitParams.Builder().apply { baseUrl = server.url("/").toString() }
        AdSdk.init(RuntimeEnvironment.getApplication(), InitParams(params), object : SdkHelper.SdkCallBack {
            override fun onEvent(bundle: Bundle, name: String) { events += name }
            override fun onReady() {}
        })

        SdkHelper.requestConfig { }
        // takeRequest returns null after 5 s without a request, and the !! then fails the test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 5000
        // Idles the Robolectric main looper every 10 ms, since tasks posted to it run only when it
        // is idled, until two events have arrived or 5 s have passed.
        while (events.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.shutdown()

        assertEquals("/app/config", request.path)
        assertTrue(request.body.readUtf8().contains("\"keys\":[\"ad_config\",\"default\"]"))
        assertEquals(listOf("configRequest", "configRequestSuccess"), events)
        assertEquals(600L, ConfigHelper.getDefaultConfig().optLong("config_interval"))
        // The unit keys are passed as they come: one must resolve to a unit whose first param is
        // "admob-banner", the other to no unit at all.
        assertEquals("admob-banner", AdConfig.findUnit("eHt0dH9o").params[0].unitId)
        assertNull(AdConfig.findUnit("dHtuc2x/"))
    }
}
