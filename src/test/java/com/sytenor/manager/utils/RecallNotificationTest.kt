package com.sytenor.manager.utils

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import com.sytenor.manager.FileApp
import com.sytenor.manager.model.type.RecallNotiEnum
import com.sytenor.manager.receiver.BatteryChargingReceiver
import com.sytenor.manager.receiver.BootReceiver
import com.sytenor.manager.receiver.UnlockScreenBroadcastReceiver
import com.tortaDor.lib_base.base.utils.persistence.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    private fun awaitNotification(id: Int) =
        (0 until 100).firstNotNullOfOrNull { shadowOf(manager).getNotification(id) ?: null.also { Thread.sleep(50) } }

    @Test
    fun timerInTheBackgroundPostsTheNextRecallInTurn() {
        val scope = CoroutineScope(Job())
        var lastTime by Preference("new_last_noti_timer_time", 0L)
        lastTime = 0L
        NotificationHelper.notiCounter = 2
        InBackMonitor.resumedCount = 0
        RecallTimer.start(scope)
        val ram = awaitNotification(RecallNotiEnum.RAM.notiId)
        repeat(100) { if (lastTime == 0L) Thread.sleep(20) }
        lastTime = 0L
        RecallTimer.start(scope)
        val battery = awaitNotification(RecallNotiEnum.BATTERY.notiId)
        scope.cancel()

        assertNotNull(ram)
        assertNotNull(battery)
        assertEquals(4, NotificationHelper.notiCounter)
    }

    @Test
    fun unlockPostsTheJunkRecallAndStartsTheTimer() {
        var lastTimer by Preference("new_last_noti_timer_time", 0L)
        lastTimer = System.currentTimeMillis()
        var lastUnlock by Preference("new_last_unlock_notify_time", 0L)
        lastUnlock = 0L
        RecallTimer.timerJob = null
        UnlockScreenBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT))

        assertNotNull(awaitNotification(RecallNotiEnum.JUNK.notiId))
        repeat(100) { if (RecallTimer.timerJob == null) Thread.sleep(20) }
        RecallTimer.timerJob!!.cancel()
    }

    @Test
    fun chargingPopUpIsDismissedThroughItsDeleteIntent() {
        BatteryChargingReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        val charging = shadowOf(manager).getNotification(20)
        val job = FileApp.registry[20]!!

        shadowOf(charging.deleteIntent).savedIntent.let { BootReceiver().onReceive(app, it) }

        assertTrue(job.isCancelled)
    }
}
