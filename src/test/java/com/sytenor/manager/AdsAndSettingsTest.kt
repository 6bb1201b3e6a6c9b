/*
 * Starts app screens under Robolectric, with notification permission granted and the ad config
 * stored by storeStandInConfig before each test. It checks that the settings rows open the about
 * page and the rate dialog, that the native-ad carousel on the main screen pages and leaves other
 * posted work alone, that a tool screen's banner is filled, and that back from a tool screen shows
 * an interstitial and then opens main.
 */
package com.sytenor.manager

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sytenor.manager.ui.activity.AboutUsActivity
import com.sytenor.manager.ui.activity.BatteryActivity
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.RamActivity
import com.sytenor.manager.ui.activity.SettingActivity
import com.sytenor.manager.ui.dialog.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Issue 9: settings, about and rate; the native-ad carousel; banners and the back interstitial. */
@RunWith(RobolectricTestRunner::class)
class AdsAndSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        storeStandInConfig()
    }

    private fun main() = start(MainActivity::class.java, MainActivity.createIntent(0, app, 0))

    @Test
    fun settingsRowsOpenTheAboutPageAndTheRateDialog() {
        main().findViewById<View>(R.id.imageView)!!.performClick()
        // Clicking imageView starts SettingActivity; the intent it started is read from the shadow
        // application and launched.
        val settings = start(SettingActivity::class.java, shadowOf(app).nextStartedActivity)

        settings.findViewById<View>(R.id.itemAbout)!!.performClick()
        val about = start(AboutUsActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.app_name), about.findViewById<TextView>(R.id.appName)!!.text.toString())

        settings.findViewById<View>(R.id.itemRateUs)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theCarouselShowsItsPagesAndAdvances() {
        val main = main()
        idle(2)
        // The carousel is the first ViewPager2 in the window other than the main pager; it must
        // have 2 pages, match the file list's width, and change page within 7 more seconds.
        val carousel = views(main.window.decorView).filterIsInstance<ViewPager2>().first { it.id != R.id.viewPager }
        assertEquals(2, carousel.adapter!!.itemCount)
        assertEquals(main.findViewById<RecyclerView>(R.id.fileList)!!.width, carousel.width)
        val first = carousel.currentItem
        idle(7)
        assertNotEquals(first, carousel.currentItem)
    }

    @Test
    fun theCarouselsAdvanceAndPauseLeaveTheWindowsOtherPosts() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(0, app, 0)).setup()
        idle(2)
        val list = main.get().findViewById<View>(R.id.fileList)!!
        var ran = 0
        // Posted to fire at 8 s, after the carousel's advance at 6 s.
        list.postDelayed({ ran++ }, 8000)
        // the carousel advances at 6 s
        idle(7)
        // Posted after the advance and just before pause; both posts running, ran 2, shows the
        // carousel's advance and pause cancel only their own runnables.
        list.postDelayed({ ran++ }, 1000)
        main.pause()
        idle(2)
        assertEquals(2, ran)
    }

    @Test
    fun aScreensBannerHoldsTheStandInBanner() {
        val battery = start(BatteryActivity::class.java, BatteryActivity.newIntent(0, app))
        idle(3)
        // After 3 s the banner frame must hold at least one view.
        assertTrue(battery.findViewById<ViewGroup>(R.id.flBanner)!!.childCount > 0)
    }

    @Test
    fun backFromAToolScreenShowsTheInterstitialThenMain() {
        val ram = start(RamActivity::class.java, RamActivity.createIntent(0, app))
        // Eight seconds let the screen's scheduled loads run before back is pressed.
        idle(8)
        @Suppress("DEPRECATION")
        ram.onBackPressed()
        idle(4)
        // The interstitial is seen through an adShow line in the FirebaseAnalytics log; after it,
        // MainActivity must be the next activity started and RamActivity must be finishing.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("adShow") && "Interstitial" in it.msg })
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ram.isFinishing)
    }
}
