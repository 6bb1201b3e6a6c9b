/*
 * Tests the recall notifications: the background timer posting them in turn, the unlock receiver
 * posting the junk recall and starting the timer, and the charging pop-up dismissed through its
 * delete intent. A last test follows a recall's body and button taps through the activities they
 * start. Notifications are read from Robolectric's shadow NotificationManager. Work done off the
 * test thread is waited for by polling with sleeps. The tests share state: Preference keys,
 * NotificationHelper.notiCounter, RecallTimer.timerJob and FileApp.registry.
 */
package com.sytenor.manager.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.sytenor.manager.FileApp
import com.sytenor.manager.R
import com.sytenor.manager.idle
import com.sytenor.manager.start
import com.sytenor.manager.model.type.RecallNotiEnum
import com.sytenor.manager.receiver.BatteryChargingReceiver
import com.sytenor.manager.receiver.BootReceiver
import com.sytenor.manager.receiver.UnlockScreenBroadcastReceiver
import com.sytenor.manager.ui.activity.BatteryActivity
import com.sytenor.manager.ui.activity.SplashActivity
import com.tortaDor.lib_base.base.utils.persistence.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecallNotificationTest {
    private lateinit var app: Application
    private lateinit var manager: NotificationManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        manager = app.getSystemService(NotificationManager::class.java)!!
    }

    /**
     * Polls up to 100 times with a 50 ms sleep after each miss, about 5 s in all, and gives null
     * if the id was never posted.
     */
    private fun awaitNotification(id: Int) =
        (0 until 100).firstNotNullOfOrNull { shadowOf(manager).getNotification(id) ?: null.also { Thread.sleep(50) } }

    @Test
    fun timerInTheBackgroundPostsTheNextRecallInTurn() {
        val scope = CoroutineScope(Job())
        var lastTime by Preference("new_last_noti_timer_time", 0L)
        // A last timer time of 0 lets the timer post at once.
        lastTime = 0L
        // The counter starts at 2; the test expects the RAM recall first, then the battery one,
        // with the counter ending at 4.
        NotificationHelper.notiCounter = 2
        InBackMonitor.resumedCount = 0
        RecallTimer.start(scope)
        val ram = awaitNotification(RecallNotiEnum.RAM.notiId)
        // Waits up to 2 s for the timer to record its post time, then resets it to 0 so the second
        // start can post again.
        repeat(100) { if (lastTime == 0L) Thread.sleep(20) }
        lastTime = 0L
        RecallTimer.start(scope)
        val battery = awaitNotification(RecallNotiEnum.BATTERY.notiId)
        // Cancelling the scope stops both timers so they do not outlive the test.
        scope.cancel()

        assertNotNull(ram)
        assertNotNull(battery)
        assertEquals(4, NotificationHelper.notiCounter)
    }

    @Test
    fun unlockPostsTheJunkRecallAndStartsTheTimer() {
        var lastTimer by Preference("new_last_noti_timer_time", 0L)
        // The timer's last time is set to now while the unlock's is 0, so the unlock's own path
        // posts the junk recall.
        lastTimer = System.currentTimeMillis()
        var lastUnlock by Preference("new_last_unlock_notify_time", 0L)
        lastUnlock = 0L
        // Cleared so the wait below sees the job the receiver starts.
        RecallTimer.timerJob = null
        UnlockScreenBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT))

        assertNotNull(awaitNotification(RecallNotiEnum.JUNK.notiId))
        repeat(100) { if (RecallTimer.timerJob == null) Thread.sleep(20) }
        // The job is cancelled so the timer does not run on into later tests.
        RecallTimer.timerJob!!.cancel()
    }

    @Test
    fun chargingPopUpIsDismissedThroughItsDeleteIntent() {
        BatteryChargingReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        val charging = shadowOf(manager).getNotification(20)
        // The charging notification's id 20 also keys its job in FileApp.registry, which must
        // exist or the !! fails.
        val job = FileApp.registry[20]!!

        // The delete intent is not fired by Robolectric, so its saved intent is handed to
        // BootReceiver by hand, as a dismissal would.
        shadowOf(charging.deleteIntent).savedIntent.let { BootReceiver().onReceive(app, it) }

        assertTrue(job.isCancelled)
    }

    /** Starts the activity the app asked for last and lets it run for a few seconds. */
    private fun followStarted(seconds: Long): Activity? =
        shadowOf(app).nextStartedActivity?.let { start(it).also { idle(seconds - 1) } }

    @Test
    fun recallBodyDismissesAndItsButtonOpensItsPageThroughTransferAndSplash() {
        // Cleared so the splash step below takes its non-first-launch path.
        SPUtils.getInstance("").put("new_is_first_launch", false)
        NotificationHelper.showRecallNotification(app, RecallNotiEnum.BATTERY, 2)
        val job = FileApp.registry[RecallNotiEnum.BATTERY.notiId]!!
        // The big content view is applied into real views, so its click targets can be tapped.
        val views = shadowOf(manager).getNotification(RecallNotiEnum.BATTERY.notiId).bigContentView
            .apply(app, FrameLayout(app))

        views.findViewById<View>(R.id.layout_click).performClick()
        followStarted(1)
        assertTrue(job.isCancelled)
        assertNull(shadowOf(manager).getNotification(RecallNotiEnum.BATTERY.notiId))
        // The body tap must lead through one activity and then stop, with no further page opened.
        assertNull(shadowOf(app).nextStartedActivity)

        views.findViewById<View>(R.id.button).performClick()
        followStarted(1)
        // The button's chain has three steps: a first activity, then SplashActivity, then
        // BatteryActivity.
        assertTrue(followStarted(3) is SplashActivity)
        assertTrue(followStarted(1) is BatteryActivity)
    }
}
