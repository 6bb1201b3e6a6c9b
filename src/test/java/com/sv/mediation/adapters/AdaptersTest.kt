/*
 * Exercises the admob, max and bigo adapters and the fullscreen, banner and native managers under
 * Robolectric, with ad config written straight to prefs and the SDK started before each test. Each
 * test loads through a manager or an adapter, lets the main looper run, and checks the views,
 * callbacks and event names that result. setUp clears the shared containers map and the SDK
 * instances, so an ad loaded in one test is not found ready in the next.
 */
package com.sv.mediation.adapters

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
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
import com.sv.mediation.adapters.admob.Banner as AdmobBanner
import com.sv.mediation.adapters.admob.Init as AdmobInit
import com.sv.mediation.adapters.admob.Native as AdmobNative
import com.sv.mediation.adapters.bigo.Banner as BigoBanner
import com.sv.mediation.adapters.bigo.Init as BigoInit
import com.sv.mediation.adapters.max.Banner as MaxBanner
import com.sv.mediation.adapters.max.Init as MaxInit
import com.sv.mediation.adapters.max.Native as MaxNative
import com.sytenor.manager.ads.NativeShowCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Builds one unit's JSON; for example unit("native", 1, p) gives
     * {"auid":"native","strategy":"1","params":[p]}, with the strategy written as a string.
     */
    private fun unit(name: String, strategy: Int, vararg params: String) =
        """{"auid":"$name","strategy":"$strategy","params":[${params.joinToString(",")}]}"""

    /**
     * Runs every main-looper task due within two seconds of simulated time, which is how posted
     * loads and callbacks are delivered in these tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Before
    fun setUp() {
        SpUtils.prefs = null
        com.sv.utils.SpUtils.prefs = null
        BaseAdManager.containers.clear()
        ThirdAdSdk.sdkInstances.clear()
        SpUtils.putString("pref_default", """{"ad_loading":1000}""")
        // The banner unit uses strategy 2 with order 1 on admob, 3 on max and 2 on bigo; the tests
        // below expect the max banner to win.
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
        // The frame is the activity's content view, so banners and natives get a parent that is
        // attached to a window.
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

        // A single true for the load and for the show, and fill, show and revenue events all
        // reported.
        assertEquals(listOf(true), loaded)
        assertEquals(listOf(true), shown)
        assertTrue(events.containsAll(listOf("adFill", "adShow", "adRevenue")))
    }

    @Test
    fun bannerShowsTheBestLoadedSourceInItsFrame() {
        // Under strategy 2 max's order 3 beats bigo's 2 and admob's 1, so the frame must end up
        // holding a MaxAdView and a bidWin event must be reported.
        AdBannerManager("banner").loadAndShow(activity, frame, "banner", true, false)
        idle()

        assertEquals(1, frame.childCount)
        assertTrue(frame.getChildAt(0) is MaxAdView)
        assertTrue(events.contains("bidWin"))
    }

    @Test
    fun aBannerLoadedTwiceIsNotHiddenByTheFirstLoadsReports() {
        val seen = mutableListOf<Int>()
        // Records each visibility set on the banner view, so the check below proves no report from
        // the first load ever set it to GONE.
        val banner = object : FrameLayout(activity) {
            override fun setVisibility(visibility: Int) {
                seen += visibility
                super.setVisibility(visibility)
            }
        }
        frame.addView(banner)
        val manager = AdBannerManager("banner")
        manager.loadAndShow(activity, banner, "banner", true, false)
        manager.loadAndShow(activity, banner, "banner", true, false)
        idle()

        assertFalse(seen.contains(View.GONE))
        assertTrue(banner.getChildAt(0) is MaxAdView)
    }

    @Test
    fun bannersEndedWhileTheSdksInitLoadNothingLater() {
        val loaded = mutableListOf<String>()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        fun initialized(value: Boolean) {
            AdmobInit.initialized = value
            MaxInit.initialized = value
            BigoInit.initialized = value
        }
        // With all three SDKs marked uninitialized, loads wait; each banner is destroyed right
        // after its load, and one admob banner's host activity is destroyed, so once the flags
        // flip and the looper runs no callback may fire.
        initialized(false)
        try {
            for (banner in listOf(AdmobBanner("admob-banner", frame, false), MaxBanner("max-banner", frame, false),
                    BigoBanner("bigo-banner", frame, false))) {
                banner.load(activity, "banner", true) { loaded += banner.javaClass.name }
                banner.destroy()
            }
            AdmobBanner("admob-banner", frame, false).load(host.get(), "banner", true) { loaded += "ended host" }
            host.destroy()
            initialized(true)
            idle()
        } finally {
            // The initialized flags are shared across tests, so they are set back even when an
            // assertion above throws.
            initialized(true)
        }

        assertEquals(emptyList<String>(), loaded)
    }

    @Test
    fun aMaxBannerLoadedAgainReportsOnlyItsNewView() {
        val banner = MaxBanner("max-banner", frame, false)
        var loaded = 0
        // Two loads of the same MaxBanner must give one callback in all, not one for the first
        // load's view as well.
        banner.load(activity, "banner", true) { loaded++ }
        banner.load(activity, "banner", true) { loaded++ }
        idle()

        assertEquals(1, loaded)
    }

    @Test
    fun nativeLoadReportsAnAdAlreadyReady() {
        // The first load, with no callback, fills the shared container; the second manager finds
        // that ad ready.
        AdNativeManager("native").loadNative(activity, null)
        idle()
        val loaded = mutableListOf<Boolean>()
        // No idle follows, so the true must be reported within this call.
        AdNativeManager("native").loadNative(activity) { loaded += it }

        assertEquals(listOf(true), loaded)
    }

    @Test
    fun maxNativeShowsNothingBeforeItsFillAndTheAdAfterIt() {
        val native = MaxNative("max-native", 2)
        val results = mutableListOf<Boolean>()
        // Both shows before the looper runs report false and the one after it reports true,
        // leaving exactly one child in the frame.
        native.show(HashMap(), "native", true, frame) { results += it }
        native.show(HashMap(), "native", true, frame) { results += it }
        idle()
        native.show(HashMap(), "native", true, frame) { results += it }

        assertEquals(listOf(false, false, true), results)
        assertEquals(1, frame.childCount)
    }

    @Test
    fun admobNativeShownAfterAFailedShowIsVisible() {
        val native = AdmobNative("admob-native", 2)
        val results = mutableListOf<Boolean>()
        // A show before any load fails; after a load, a second show must leave the frame VISIBLE,
        // so whatever the failed show did to it does not stick.
        native.show(HashMap(), "native", true, frame) { results += it }
        native.load(activity, null)
        idle()
        native.show(HashMap(), "native", true, frame) { results += it }

        assertEquals(listOf(false, true), results)
        assertEquals(View.VISIBLE, frame.visibility)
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

        // The bigo template's headline view must hold "Test ad" once showNative has bound the ad
        // into the frame.
        assertEquals("Test ad", frame.findViewById<TextView>(com.sv.mediation.adapters.bigo.R.id.ad_headline).text)
        assertEquals(listOf(true), results)
    }

    @Test
    fun platformInitCompletesAgainWhenTheKeysAreUnchanged() {
        var finished = 0
        // The keys in prefs are those setUp used; calling again must still invoke the callback
        // once, with no looper idle in between.
        ThirdAdSdk.initThirdSdks(activity) { finished++ }

        assertEquals(1, finished)
    }
}
