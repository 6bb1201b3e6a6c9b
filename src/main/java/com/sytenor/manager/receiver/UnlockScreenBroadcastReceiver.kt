/*
 * On each unlock broadcast, waits three seconds on GlobalScope. Then, if the app switch is on and
 * enough time has passed since the last unlock notification, it shows a junk recall notification
 * and saves the time. The recall timer is started whenever the context is non-null.
 */
package com.sytenor.manager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sytenor.manager.AppSwitchConfig
import com.sytenor.manager.model.type.RecallNotiEnum
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.InstallTimeUtils
import com.sytenor.manager.utils.NotificationHelper
import com.sytenor.manager.utils.NotificationUtils
import com.sytenor.manager.utils.RecallTimer
import com.sytenor.manager.utils.XorStringDecoder
import com.tortaDor.lib_base.base.utils.persistence.Preference
import com.sv.base_params.utils.ConfigHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockScreenBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        GlobalScope.launch {
            delay(3000L)
            context?.let {
                // The delegate is backed by a persisted preference, so the time survives restarts;
                // its default of 0 lets the first check pass.
                var lastUnlockNotifyTime by Preference<Long>("new_last_unlock_notify_time", 0L)

                if (AppSwitchConfig.isEnabled()) {
                    val currentTime = System.currentTimeMillis()
                    val currentDuration = currentTime - lastUnlockNotifyTime
                    val intervalSeconds = ConfigHelper.getDefaultConfig()
                        .optLong(
                            XorStringDecoder.decodeXorBase64("c3Ruf2hse3ZFbnN3fw=="),
                            1800L
                        )
                    // The config value is in seconds with a default of 1800, giving 1,800,000 ms.
                    val interval = intervalSeconds * 1000

                    // Once the day differs from the install day, the interval is halved: the
                    // default 1,800,000 becomes 900,000 ms.
                    val afterInstallDay = InstallTimeUtils.isDifferentDayFromInstall()
                    // 时间缩短至配置间隔时间的1/2
                    val finalInterval = if (afterInstallDay) interval * 0.5f else interval * 1.0f

                    // The comparison is strict, so an unlock exactly at the interval does not
                    // notify.
                    if (currentDuration > finalInterval.toLong()) {
                        // 发送一个notification
                        if (NotificationUtils.canPostNotifications()) {
                            EventUtils.logEventByName("ptyrt_unlockpop_view")
                        }
                        NotificationHelper.showRecallNotification(context, RecallNotiEnum.JUNK, 3)
                        // The time is saved after the show call, whether or not the posting check
                        // above passed.
                        lastUnlockNotifyTime = System.currentTimeMillis()
                    }
                }
                // 开启定时任务
                RecallTimer.start(this)
            }
        }
    }
}
