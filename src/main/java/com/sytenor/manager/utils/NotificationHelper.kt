/*
 * Builds and posts the custom-layout recall and battery notifications as RemoteViews.
 * showRecallNotification fills a collapsed and an expanded view through fillRecallViews for one
 * RecallNotiEnum entry, then has BaseNotificationUtils build the notification and post it under
 * the entry's notiId. setClickIntent wires clickable views to TransferActivity with an action
 * type, page and notification id.
 */
package com.sytenor.manager.utils

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.sytenor.manager.R
import com.sytenor.manager.model.type.RecallNotiEnum
import com.sytenor.manager.receiver.BatteryStatusReceiver
import com.sytenor.manager.receiver.BootReceiver
import com.sytenor.manager.ui.activity.TransferActivity
import com.tortaDor.lib_base.base.init.getAppContext
import com.sv.utils.SpUtils

object NotificationHelper {


    /**
     * RecallTimer increments this before each recall notification, and the value modulo the entry
     * count picks which RecallNotiEnum entry is shown.
     */
    var notiCounter = 0

    fun setClickIntent(views: RemoteViews, notificationId: Int, actionType: Int, showPage: Int, viewId: Int) {
        val intent = TransferActivity.createIntent(getAppContext(), actionType, showPage, notificationId)
        // A fresh request code from nextRequestCode is used instead of a constant because
        // PendingIntents whose intents differ only in extras count as the same one, and a fixed
        // code would reuse an earlier intent's action and page.
        views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(getAppContext(), BaseNotificationUtils.nextRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE))
    }


    fun showRecallNotification(app: Context, rne: RecallNotiEnum, showPage: Int) {
        val packName = getAppContext().packageName

        val collapsedView = RemoteViews(packName, R.layout.recall_collapsed)
        val expandedView = RemoteViews(packName, R.layout.recall_expanded)

        fillRecallViews(app, collapsedView, rne, showPage)
        fillRecallViews(app, expandedView, rne, showPage)

        val notificationBuilder = BaseNotificationUtils.buildRecallNotification(collapsedView, expandedView)
        // Dismissing the notification sends a broadcast to BootReceiver carrying the entry's
        // notiId under "new_notification_id".
        val deleteIntent = Intent(app, BootReceiver::class.java).putExtra("new_notification_id", rne.notiId)
        val broadcastIntent =
                PendingIntent.getBroadcast(app, BaseNotificationUtils.nextRequestCode(), deleteIntent, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setDeleteIntent(broadcastIntent)
        BaseNotificationUtils.showNotification(app, rne.notiId, notificationBuilder.build(), true)
    }


    fun fillRecallViews(app: Context, views: RemoteViews, rne: RecallNotiEnum, showPage: Int) {
        // Because Throwable is caught, a failure partway leaves the views filled up to that step,
        // and showRecallNotification still posts them.
        try {
            val notiId = rne.notiId

            // The branch follows the entry's ordinal. Ordinal 0 shows memory use with a progress
            // view, 1 shows the battery temperature from BatteryStatusReceiver, and 2 shows the
            // junk text. Any other ordinal throws, and the catch below swallows it.
            val content = when (rne.ordinal) {
                2 -> {
                    // The junk and battery entries blank the status text and hide the progress
                    // view, so only the memory entry shows a percentage.
                    views.setTextViewText(R.id.status, "")
                    views.setViewVisibility(R.id.progress_view, View.GONE)
                    app.getString(R.string.junk_recall_content)
                }
                1 -> {
                    views.setTextViewText(R.id.status, "")
                    views.setViewVisibility(R.id.progress_view, View.GONE)
                    val temperature = BatteryStatusReceiver.temperature
                    app.getString(R.string.battery_info) + " " + temperature + " " + app.getString(R.string.battery_health)
                }
                0 -> {
                    val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val info = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(info)
                    val totalMem = info.totalMem
                    val availableMem = info.availMem
                    var usedMem = totalMem - availableMem
                    // A used value of zero or below falls back to a tenth of total memory, which
                    // shows as about 10%.
                    if(usedMem <= 0) usedMem = (totalMem*.1).toLong()
                    // This is integer math on bytes. With 8,000,000,000 total and 6,000,000,000
                    // available, used is 2,000,000,000 and percent is 25.
                    val percent = (usedMem * 100 / totalMem).toInt()
                    views.setViewVisibility(R.id.progress_view, View.VISIBLE)
                    views.setTextViewText(R.id.status, "${percent}%")
                    app.getString(R.string.ram_usage) + " " + percent + "% " + app.getString(R.string.ram_tip)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            views.setImageViewResource(R.id.iv_logo, rne.iconRes)
            views.setTextViewText(R.id.tv_title, app.getString(rne.titleRes))
            views.setTextViewText(R.id.tv_content, content)
            views.setInt(R.id.tv_title, "setBackgroundResource", rne.titleBgRes)
            // A click on the whole layout always uses action 7, while the button uses the entry's
            // own actionType. Both pass notiId as the notification id.
            setClickIntent(views, notiId, 7, showPage, R.id.layout_click)
            setClickIntent(views, notiId, rne.actionType, showPage, R.id.button)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    fun updateBatteryViews(app: Context, views: RemoteViews) {
        // The click layout shows only when the "k_status" preference is true. Without it the
        // layout stays hidden.
        views.setViewVisibility(R.id.layout_click, if (SpUtils.getPrefs().getBoolean("k_status", false)) View.VISIBLE else View.GONE)
        views.setImageViewResource(R.id.iv_logo, R.drawable.bg_settings)
        // With a level of 15, the text is your_battery, a space, "15%", and then
        // not_charged_for_long with no space between them.
        val content = app.getString(R.string.your_battery) + " " + BatteryStatusReceiver.level + "%" + app.getString(R.string.not_charged_for_long)
        views.setTextViewText(R.id.tv_content, content)
        // The battery views use a fixed notification id of 20 and page 4, with action 7 for the
        // layout and action 2 for the button.
        setClickIntent(views, 20, 7, 4, R.id.layout_click)
        setClickIntent(views, 20, 2, 4, R.id.button)
    }


}
