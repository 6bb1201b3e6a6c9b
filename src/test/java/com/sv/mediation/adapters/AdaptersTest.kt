package com.sv.mediation.adapters

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.ads.MaxAdView
import com.sv.AdSdk
import com.sv.base.BaseFullScreen
import com.sv.base_params.utils.SpUtils
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.entity.InitParams
import com.sv.manager.AdBannerManager
import com.sv.manager.AdFullscreenManager
import com.sv.manager.AdNativeManager
import com.sv.manager.BaseAdManager
import com.sv.manager.container.BaseAdContainer
import com.sytenor.manager.ads.NativeShowCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity
    private lateinit var frame: FrameLayout

    private fun unit(name: String, strategy: Int, vararg params: String) =
        """{"auid":"$name","strategy":"$strategy","params":[${params.joinToString(",")}]}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Before
    fun setUp() {
        SpUtils.prefs = null
        com.sv.utils.SpUtils.prefs = null
        BaseAdManager.containers.clear()
        ThirdAdSdk.sdkInstances.clear()
        SpUtils.putString("pref_default", """{"ad_loading":1000}""")
        SpUtils.putString("pref_ad_config", """{"units":[
            ${unit("inter", 1, """{"adid":"admob-inter","plat":"1","type":"4","ecpm":"0.3"}""")},
            ${unit("banner", 2, """{"adid":"admob-banner","plat":"1","type":"1","order":"1"}""",
                """{"adid":"max-banner","plat":"2","type":"1","order":"3"}""", """{"adid":"bigo-banner","plat":"3","type":"1","order":"2"}""")},
            ${unit("native", 1, """{"adid":"bigo-native","plat":"3","type":"2"}""")},
            ${unit("max_key", 1, """{"adid":"max-sdk-key","plat":"2"}""")},
            ${unit("bigo_key", 1, """{"adid":"bigo-app-id","plat":"3"}""")}]}""")
        AdSdk.init(RuntimeEnvironment.getApplication(), InitParams(InitParams.Builder()), object : SdkHelper.SdkCallBack {
            override fun onEvent(bundle: Bundle, name: String) { events += name }
            override fun onReady() {}
        })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        frame = FrameLayout(activity)
        activity.setContentView(frame)
        idle()
    }

    @Test
    fun fullscreenAdLoadsShowsAndReportsToItsCallback() {
        val loaded = mutableListOf<Boolean>()
        AdFullscreenManager("inter").loadFullScreen(activity) { loaded += it }
        idle()
        @Suppress("UNCHECKED_CAST")
        val ad = (BaseAdManager.containers["admob-inter"] as BaseAdContainer<BaseFullScreen>).ad
        val shown = mutableListOf<Boolean>()
        ad.show(activity, "inter", true) { shown += it }
        idle()

        assertEquals(listOf(true), loaded)
        assertEquals(listOf(true), shown)
        assertTrue(events.containsAll(listOf("adFill", "adShow", "adRevenue")))
    }

    @Test
    fun bannerShowsTheBestLoadedSourceInItsFrame() {
        AdBannerManager("banner").load2(activity, frame, "banner", true, false)
        idle()

        assertEquals(1, frame.childCount)
        assertTrue(frame.getChildAt(0) is MaxAdView)
        assertTrue(events.contains("bidWin"))
    }

    @Test
    fun nativeAdBindsItsTemplateIntoTheContainer() {
        val manager = AdNativeManager("native")
        manager.loadNative(activity, null)
        idle()
        val results = mutableListOf<Boolean>()
        manager.showNative(HashMap<Int, Int>(), "native", true, frame, object : NativeShowCallback {
            override fun onResult(loadResult: Boolean) { results += loadResult }
        })
        idle()

        assertEquals("Test ad", frame.findViewById<TextView>(com.sv.mediation.adapters.bigo.R.id.ad_headline).text)
        assertEquals(listOf(true), results)
    }

    @Test
    fun platformInitCompletesAgainWhenTheKeysAreUnchanged() {
        var finished = 0
        ThirdAdSdk.initThirdSdks(activity) { finished++ }

        assertEquals(1, finished)
    }
}
