package com.sytenor.manager.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sytenor.manager.FileApp
import com.sytenor.manager.R
import com.tortaDor.lib_base.base.init.getAppContext
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The recall and charging notifications: heads-up on the high channel, with custom views.
 */
object BaseNotificationUtils {
    private const val RECALL_CHANNEL_ID = "new_manager_high"

    /** How long a recall notification stays up before it is taken down again. */
    private const val RECALL_SHOWN_MS = 10 * 60 * 1000L

    private val requestCode = AtomicInteger()

    fun nextRequestCode(): Int = requestCode.incrementAndGet()

    fun createPendingIntent(intent: Intent): PendingIntent =
        PendingIntent.getActivity(getAppContext(), nextRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE)

    fun buildRecallNotification(collapsed: RemoteViews, expanded: RemoteViews): NotificationCompat.Builder {
        val context = getAppContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(RECALL_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, RECALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notify_small)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomHeadsUpContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setAutoCancel(true)
    }

    /**
     * With keep set, a job takes the notification down after RECALL_SHOWN_MS; it is kept in
     * FileApp.registry under the id, so a dismissal or a click cancels it first.
     */
    fun showNotification(context: Context, id: Int, notification: Notification, keep: Boolean) {
        val manager = NotificationManagerCompat.from(context)
        try {
            manager.notify(id, notification)
        } catch (e: SecurityException) {
            return
        }
        if (keep) {
            FileApp.registry.remove(id)?.cancel()
            FileApp.registry[id] = GlobalScope.launch {
                delay(RECALL_SHOWN_MS)
                manager.cancel(id)
                FileApp.registry.remove(id)
            }
        }
    }
}
