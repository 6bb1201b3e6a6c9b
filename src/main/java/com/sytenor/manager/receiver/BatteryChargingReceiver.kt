/*
 * Reacts to power connect and disconnect broadcasts. On connect, if the app switch and a remote
 * config flag allow it, two layouts are filled with battery data and shown as a recall
 * notification under ID 20, whose dismissal broadcasts to BootReceiver. Both branches then launch
 * FixService.sendFixNotify on GlobalScope.
 */
package com.sytenor.manager.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.sytenor.manager.AppSwitchConfig
import com.sytenor.manager.R
import com.sytenor.manager.service.FixService
import com.sytenor.manager.utils.BaseNotificationUtils
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.NotificationHelper
import com.sytenor.manager.utils.NotificationUtils
import com.sytenor.manager.utils.XorStringDecoder
import com.tortaDor.lib_base.base.init.getAppContext
import com.sv.base_params.utils.ConfigHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BatteryChargingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action matches no branch, so nothing happens.
        when (intent?.action) {
            // The config flag defaults to true when its key is absent, and the null context check
            // comes last, so both switches are read even when context is null.
            Intent.ACTION_POWER_CONNECTED -> {
                // 充电
                if (AppSwitchConfig.isEnabled() &&
                    ConfigHelper.getDefaultConfig().optBoolean(
                        XorStringDecoder.decodeXorBase64("eXJ7aH1/RWpvaXI="),
                        true
                        ) && context != null) {
                    // The expanded and collapsed layouts are separate RemoteViews, and each gets
                    // battery values from NotificationHelper before both go to the builder.
                    val contentView = RemoteViews(
                        getAppContext().packageName,
                            R.layout.recall_noti_charging
                    )
                    val collapsedContentView = RemoteViews(
                        getAppContext().packageName,
                            R.layout.recall_noti_charging_top
                    )
                    NotificationHelper.updateBatteryViews(context, contentView)
                    NotificationHelper.updateBatteryViews(context, collapsedContentView)
                    // The view event is logged only when posting is allowed, but the notification
                    // is built and shown either way.
                    if (NotificationUtils.canPostNotifications()) {
                        EventUtils.logEventByName("ptyrt_chargepop_view")
                    }
                    BaseNotificationUtils.buildRecallNotification(
                        collapsedContentView, contentView
                    ).apply {
                        // The extra 20 matches the ID passed to showNotification, so on dismissal
                        // BootReceiver looks up that same ID in FileApp.registry.
                        val deleteIntent = Intent(context, BootReceiver::class.java).apply {
                            putExtra("new_notification_id", 20)
                        }
                        // A new request code from nextRequestCode keeps this PendingIntent
                        // distinct from earlier ones with the same target, and FLAG_IMMUTABLE
                        // stops the receiver of it from changing the intent.
                        val pendingIntent = PendingIntent.getBroadcast(
                            context, BaseNotificationUtils.nextRequestCode(),
                            deleteIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        setDeleteIntent(pendingIntent)
                    }.let {
                        BaseNotificationUtils.showNotification(context, 20, it.build(), true)
                    }
                }

                context?.let {
                    // This runs whether or not the recall notification was shown.
                    GlobalScope.launch {
                        FixService.sendFixNotify(it)
                    }
                }
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                // 断开充电
                context?.let {
                    GlobalScope.launch {
                        FixService.sendFixNotify(it)
                    }
                }
            }
        }
    }
}
