/*
 * Drives the app the way a user would, on Robolectric. Each test clears blankj's preferences and
 * stores the SDK's config entries. It then launches an activity and moves the main looper clock
 * forward with idle() so the app's timers fire. Each next screen is taken from the application
 * shadow's queue of started intents and built with start(), so the tests follow the screens in the
 * order the app opens them. The "new_is_first_launch" preference picks the launch path.
 */
package com.sytenor.manager

import android.app.ActivityManager
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sytenor.manager.service.FixService
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.RamActivity
import com.sytenor.manager.ui.activity.SplashActivity
import com.sytenor.manager.ui.activity.TransferActivity
import com.sytenor.manager.ui.fragment.FileFragment
import com.sytenor.manager.ui.fragment.ToolFragment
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs

/** Issue 6: the app boots from its manifest, the splash leads to the main screen, a notification shortcut leads on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Notifications are allowed up front so the app can post its resident notification without
        // asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // blankj keeps its preferences object across tests: start each one as a fresh install
        SPUtils.getInstance("").clear()
        // Copies each config_key/config_value pair from stubs/server/config.json into SpUtils
        // under "pref_" plus the key.
        storeStandInConfig()
    }

    /**
     * The !! fails the test at once if the manifest declares no launcher activity.
     */
    private fun launcher() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun firstLaunchShowsStartThenTheRamAnalysisThenMainWithBothPages() {
        assertTrue(app is FileApp)
        val splash = launcher() as SplashActivity
        // Seven seconds of looper clock pass. After that, Start must be showing while no activity
        // has been started yet.
        idle(7)
        val startButton = splash.findViewById<View>(R.id.startButton)!!
        assertTrue(startButton.isShown)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        startButton.performClick()
        // the open ad: its loading screen (ad_loading 2.5 s), shown, dismissed
        idle(4)
        // After the ad, the Start tap leads to the RAM analysis, not to main.
        val ram = start(shadowOf(app).nextStartedActivity) as RamActivity
        idle(8)
        @Suppress("DEPRECATION")
        ram.onBackPressed()
        idle(4)
        val main = start(shadowOf(app).nextStartedActivity) as MainActivity
        // the first launch is over: the next one goes straight on
        assertFalse(SPUtils.getInstance("").getBoolean("new_is_first_launch", true))
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(main.supportFragmentManager.fragments.any { it is FileFragment })
    }

    @Test
    fun laterLaunchShowsTheOpenAdThenMainAndTheBottomBarSwitchesPages() {
        // With the flag already false, the splash goes on without waiting for a Start tap.
        SPUtils.getInstance("").put("new_is_first_launch", false)
        launcher()
        idle(7)
        val main = start(shadowOf(app).nextStartedActivity) as MainActivity
        // The analytics events are read from the log, where an "adShow" message shows the open ad
        // was displayed.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("adShow") })

        // Selecting the tool item must move the pager to page 1 and resume ToolFragment.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.action_tool
        idle(1)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is ToolFragment && it.isResumed })
    }

    @Test
    fun notificationShortcutOpensItsScreenThroughTransferAndSplash() {
        SPUtils.getInstance("").put("new_is_first_launch", false)
        // the device's storage and memory, which the gauges read
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250)
        val am = app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        val service = Robolectric.buildService(FixService::class.java).create().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("new_manager_low", notification.channelId)
        // the RAM gauge's shortcut, as the notification shade shows it
        @Suppress("DEPRECATION")
        notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.memory_layout)!!.performClick()
        val transfer = shadowOf(app).nextStartedActivity
        assertEquals(TransferActivity::class.java.name, transfer.component!!.className)
        start(transfer)
        // The notification goes through TransferActivity, then the splash, before the target
        // screen.
        val splash = start(shadowOf(app).nextStartedActivity)
        assertTrue(splash is SplashActivity)
        // After five more seconds, the splash hands on to the RAM screen that the shortcut named.
        idle(5)
        assertTrue(start(shadowOf(app).nextStartedActivity) is RamActivity)
    }
}
