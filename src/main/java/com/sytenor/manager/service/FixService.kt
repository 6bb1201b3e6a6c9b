/*
 * Keeps a persistent notification that shows phone storage, RAM and battery in two forms: three
 * ring gauges in the collapsed view, and text plus progress bars in the expanded view, each
 * opening TransferActivity when tapped. buildNotification reads the device, renders
 * RoundProgressBar views to bitmaps and fills both RemoteViews, and bindClickIntents wires their
 * taps. startInPage schedules the service start for an idle pass of the current message queue. The
 * service then promotes itself with startForeground under id 4777, the same id sendFixNotify posts
 * to. The companion flag isForeground records whether onCreate reached the foreground state and is
 * cleared in onDestroy.
 */
package com.sytenor.manager.service

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.os.StatFs
import android.widget.RemoteViews

import androidx.annotation.MainThread
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.sytenor.manager.AppSwitchConfig
import com.sytenor.manager.BuildConfig
import com.sytenor.manager.R
import com.sytenor.manager.ui.activity.TransferActivity
import com.sytenor.manager.utils.BaseNotificationUtils
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.RemoteViewUtils
import com.sytenor.manager.utils.RoundProgressBar
import com.sytenor.manager.utils.SafeConvertUtils
import com.tortaDor.lib_base.base.init.getAppContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 常驻后台服务，发通知栏
 */

class FixService : Service() {


    companion object {

        /**
         * Set true only after startForeground succeeds in onCreate and reset in onDestroy;
         * startInPage skips scheduling a start while it is true.
         */
        var isForeground = false






        /**
         * Builds the notification from fresh readings on every call. The passed context supplies
         * resources, the gauge views and system services, while the channel, builder and
         * RemoteViews use the application context.
         */
        fun buildNotification(context: Context): Notification {
            //传入手机设备context

            val builder: NotificationCompat.Builder
            // From API 26 a notification must name a channel. This one has low importance and no
            // sound, so on those versions it stays quiet even though the builder later asks for
            // high priority, which only older versions honor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager = getAppContext().getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                        val channel = NotificationChannel(
                            "new_manager_low",
                            "${BuildConfig.LOW_IMPORTANCE_DES}(${BuildConfig.CHANNEL_ID})",
                            NotificationManager.IMPORTANCE_LOW
                        )
                        channel.description = "${BuildConfig.APP_NAME}_LowImp(${BuildConfig.CHANNEL_ID})"
                        channel.setSound(null, null)
                        // Creating a channel whose id already exists does not reset the importance
                        // the user chose, so repeating this on every build keeps user changes.
                        notificationManager.createNotificationChannel(channel)
                        "new_manager_low"
                    } else {
                        ""
                    }

                builder = NotificationCompat.Builder(getAppContext().applicationContext, channelId)
            } else {
                // Below API 26 there are no channels, so the channel id is left empty.
                builder = NotificationCompat.Builder(getAppContext().applicationContext, "")
            }


            val remoteViewsSmall =
                RemoteViews(getAppContext().packageName, R.layout.notification_layout)
            val remoteViewsLarge =
                RemoteViews(getAppContext().packageName, R.layout.notification_layout_big)
            // Storage ring gauge. It is drawn off-screen and turned into a bitmap because
            // RemoteViews can only host a fixed set of framework views.
            val myCircleProBar = RoundProgressBar(context)


            var internalStorageUsableSpace: Long = 0
            var internalStorageTotalSpace: Long = 0
            // Storage figures come from the primary external storage directory; if either StatFs
            // read fails, its value stays 0.
            val file = Environment.getExternalStorageDirectory()
            val path = file.absolutePath

            // Available space
            try {
                val stats = StatFs(path)

                internalStorageUsableSpace = stats.getBlockSizeLong() * stats.getAvailableBlocksLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Total space
            try {
                val stats = StatFs(path)

                internalStorageTotalSpace = stats.getBlockSizeLong() * stats.getBlockCountLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Example: a total of 64 GB with 16 GB usable gives 48 GB used and p = 48*100/64 = 75.
            // A total of 0 makes the Long division throw ArithmeticException, which is caught and
            // gives 0%. If only the total read fails, usedSapce goes negative (0 - 16 GB), which
            // the large view clamps with Math.max.
            val usedSapce = internalStorageTotalSpace - internalStorageUsableSpace
            val p = try {
                (usedSapce * 100 / internalStorageTotalSpace).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            myCircleProBar.titleText = context.getString(R.string.phone_storge)


            myCircleProBar.percentText = "$p%"
            // using_sapce is a format string that takes the used size and then the total size; the
            // RAM ring and the large view reuse it.
            myCircleProBar.infoText = String.format(
                context.getString(R.string.using_sapce),
                SafeConvertUtils.formatByteSize(1, usedSapce),
                SafeConvertUtils.formatByteSize(1, internalStorageTotalSpace)
            )


            myCircleProBar.startColor = ContextCompat.getColor(context, R.color.color_7EE3EB)
            myCircleProBar.endColor = ContextCompat.getColor(context, R.color.color_7EE3EB)
            myCircleProBar.setMyProgressColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_BD00FF
                )
            )
            myCircleProBar.setMyProgress(p)

            //Memory

            var myCircleProBar2 = RoundProgressBar(context)

            // Both memory values stay 0 if the ActivityManager query fails. Used RAM is totalMem
            // minus availMem, e.g. 8 GB total with 3 GB available gives 5 GB used and 5*100/8 =
            // 62%.
            var allMemory = 0L
            var usedMemory = 0L
            try {
                val memoryInfo = ActivityManager.MemoryInfo()
                val am =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.getMemoryInfo(memoryInfo)
                allMemory = memoryInfo.totalMem
            } catch (e: Exception) {

            }
            try {
                val memoryInfo = ActivityManager.MemoryInfo()
                val am =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.getMemoryInfo(memoryInfo)

                usedMemory = memoryInfo.totalMem - memoryInfo.availMem
            } catch (e: Exception) {

            }

            // As for storage, a total of 0 gives 0%.
            val usedMPercent = if (allMemory > 0) (usedMemory * 100 / allMemory).toInt() else 0

            myCircleProBar2.startColor = ContextCompat.getColor(context, R.color.color_7EE3EB)
            myCircleProBar2.endColor = ContextCompat.getColor(context, R.color.color_7EE3EB)
            myCircleProBar2.titleText = context.getString(R.string.ram)
            myCircleProBar2.percentText = usedMPercent.toString() + "%"
            myCircleProBar2.infoText = String.format(
                context.getString(R.string.using_sapce),
                SafeConvertUtils.formatByteSize(1, usedMemory),
                SafeConvertUtils.formatByteSize(1, allMemory)
            )
            myCircleProBar2.setMyProgressColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_BF00FD
                )
            )

            myCircleProBar2.setMyProgress(usedMPercent)


            val myCircleProBar3 = RoundProgressBar(context)


            // Battery percent is the level scaled to 0-100, e.g. level 45 of scale 100 gives 45.
            // Calling registerReceiver with a null receiver just returns the last sticky
            // ACTION_BATTERY_CHANGED intent without registering anything.
            var battery = 0

            try {
                val batteryChangeIntent =
                    context.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                if (batteryChangeIntent != null) {
                    val cureentLevel =
                        batteryChangeIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)

                    val total =
                        batteryChangeIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                    battery = cureentLevel * 100 / total
                }
                // A reading of 0 or less falls back to BatteryManager's capacity property, which
                // exists from API 21.
                if (battery <= 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val mBatteryManager =
                            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                        battery = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                        //当前电量
                    } else {
                        battery = 0
                    }

                }

            } catch (e: Exception) {
                // Unlike the storage and memory reads, a failure here is rethrown, for example a
                // scale of 0 making the division throw. buildNotification then throws too:
                // onCreate and onStartCommand swallow it, while sendFixNotify passes it to its
                // caller.
                throw RuntimeException(e)
            }


            myCircleProBar3.titleText = context.getString(R.string.text_battery)
            myCircleProBar3.percentText = "$battery%"

            myCircleProBar3.startColor = ContextCompat.getColor(context, R.color.color_7EE3EB)
            myCircleProBar3.endColor = ContextCompat.getColor(context, R.color.color_7EE3EB)

            myCircleProBar3.setMyProgressColor(ContextCompat.getColor(context, R.color.color_00FFFF))

            // The sticky battery intent is read a second time for the charge status. FULL counts
            // as charging, so a plugged-in full battery shows the charging label in both views.
            val batteryStatus =
                context.registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
            var isCharge = 0
            if (batteryStatus != null) {
                isCharge = try {
                    batteryStatus.getIntExtra(
                        BatteryManager.EXTRA_STATUS,
                        0
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    0
                }
            }
            val isCharging =
                isCharge == BatteryManager.BATTERY_STATUS_CHARGING || isCharge == BatteryManager.BATTERY_STATUS_FULL

            // 是否充电状态
            if (isCharging) {
                myCircleProBar3.setInfoText(context.getString(R.string.charging))
            } else {
                myCircleProBar3.setInfoText(context.getString(R.string.not_charging))

            }

            myCircleProBar3.setMyProgress(battery)


            // On Android 12 and later, all three rings get 8dp titles and 5dp info text and are
            // captured at size 47. Below that they are captured at 55, and only the storage ring's
            // info text shrinks, when it is longer than 11 characters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val titleTextSize = ConvertUtils.dp2px(8f)

                val infoTextSize = ConvertUtils.dp2px(5f)


                myCircleProBar2.setMyInfoTextSize(infoTextSize)
                myCircleProBar2.setMyTitleTextSize(titleTextSize)

                myCircleProBar3.setMyInfoTextSize(infoTextSize)
                myCircleProBar3.setMyTitleTextSize(titleTextSize)

                myCircleProBar.setMyInfoTextSize(infoTextSize)
                myCircleProBar.setMyTitleTextSize(titleTextSize)
                val s = 47
                val bitmap2 =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar2, s, s)
                val bitmap3 =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar3, s, s)
                val rubiszieBM =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar, s, s)

                remoteViewsSmall.setImageViewBitmap(R.id.process_image, rubiszieBM)
                remoteViewsSmall.setImageViewBitmap(R.id.memory_image, bitmap2)
                remoteViewsSmall.setImageViewBitmap(R.id.battery_image, bitmap3)

            } else {
                val infoText = myCircleProBar.infoText?:""
                if (infoText.length>11){
                    myCircleProBar.setMyInfoTextSize(ConvertUtils.dp2px(5f))
                }
                val s = 55

                val bitmap2 =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar2, s, s)
                val bitmap3 =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar3, s, s)
                val rubiszieBM =
                    RemoteViewUtils.captureViewBitmap(myCircleProBar, s, s)

                remoteViewsSmall.setImageViewBitmap(R.id.process_image, rubiszieBM)
                remoteViewsSmall.setImageViewBitmap(R.id.memory_image, bitmap2)
                remoteViewsSmall.setImageViewBitmap(R.id.battery_image, bitmap3)
            }

            // Large view (大号视图)
            remoteViewsLarge.setTextViewText(
                R.id.rubish_size,
                String.format(
                    context.getString(R.string.using_sapce),
                    SafeConvertUtils.formatByteSize(
                        1,
                        Math.max(usedSapce, 0)
                    ),
                    SafeConvertUtils.formatByteSize(
                        1,
                        Math.max(
                            internalStorageTotalSpace,
                            0
                        )
                    )
                )
            )
            remoteViewsLarge.setTextViewText(
                R.id.memory_size,
                String.format(
                    context.getString(R.string.using_sapce),
                    SafeConvertUtils.formatByteSize(1, Math.max(usedMemory, 0)),
                    SafeConvertUtils.formatByteSize(1, Math.max(allMemory, 0))
                )
            )
            remoteViewsLarge.setTextViewText(R.id.battery_size, if (isCharging) {
                context.getString(R.string.charging)
            } else {
                context.getString(R.string.not_charging)

            })

            // Each bar has a maximum of 100, so the integer percentages map straight to the fill;
            // false keeps the bars determinate.
            remoteViewsLarge.setProgressBar(R.id.progress_bar_rubbish, 100, p, false);

            remoteViewsLarge.setProgressBar(R.id.progress_bar_memory, 100, usedMPercent, false);

            remoteViewsLarge.setProgressBar(R.id.progress_bar_battery, 100, battery, false)

            remoteViewsLarge.setTextViewText(R.id.rubble_percent, "$p%")

            remoteViewsLarge.setTextViewText(R.id.memory_percent, "$usedMPercent%")
            remoteViewsLarge.setTextViewText(R.id.battery_percent, "$battery%")


            // Both views get the same tap targets, so the gauges respond whether the notification
            // is collapsed or expanded.
            bindClickIntents(context,remoteViewsSmall)
            bindClickIntents(context, remoteViewsLarge)



            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

            builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
            builder.setShowWhen(false)

            // Title and text are blank because the custom views carry all of the content.
            builder.setContentTitle("")
            builder.setContentText("")

            builder.setCustomContentView(remoteViewsSmall)
            builder.setUsesChronometer(false)
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            // IMMEDIATE asks Android 12 and later to show this foreground-service notification at
            // once instead of deferring it.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)


            builder.setCustomBigContentView(remoteViewsLarge)

            // Ongoing keeps the notification from being swiped away while the service runs.
            builder.setOngoing(true)

            builder.setSmallIcon(R.drawable.ic_notify_small)

            return builder.build()
        }

        /**
         * Creates one PendingIntent per target, differing only in the first createIntent argument
         * (0 clean, 3 storage, 1 memory, 2 battery). It attaches each intent to the image, layout
         * and title views of its section, and the clean intent to clean_all_s.
         */
        fun bindClickIntents(context: Context, rm: RemoteViews) {
            val cleanIntent = TransferActivity.createIntent(
                context,
                0,
                1,
                -1
            )
            val jumpClean = BaseNotificationUtils.createPendingIntent(cleanIntent)

            val rubbishIntent = TransferActivity.createIntent(
                context,
                3,
                1,
                -1
            )
            val jumpRubbish = BaseNotificationUtils.createPendingIntent(rubbishIntent)

            val memoryintent = TransferActivity.createIntent(
                context,
                1,
                1,
                -1
            )
            val jumpMemory = BaseNotificationUtils.createPendingIntent(memoryintent)

            val batttintent = TransferActivity.createIntent(
                context,
                2,
                1,
                -1
            )
            val jumpbattt = BaseNotificationUtils.createPendingIntent(batttintent)

            rm.setOnClickPendingIntent(R.id.clean_all_s, jumpClean)
            rm.setOnClickPendingIntent(R.id.process_image, jumpRubbish)
            rm.setOnClickPendingIntent(R.id.rubbish_layout, jumpRubbish)
            rm.setOnClickPendingIntent(R.id.rubbish_title, jumpRubbish)
            rm.setOnClickPendingIntent(R.id.memory_image, jumpMemory)
            rm.setOnClickPendingIntent(R.id.memory_layout, jumpMemory)
            rm.setOnClickPendingIntent(R.id.memory_title, jumpMemory)
            rm.setOnClickPendingIntent(R.id.battery_image, jumpbattt)
            rm.setOnClickPendingIntent(R.id.battery_layout, jumpbattt)
            rm.setOnClickPendingIntent(R.id.battery_title, jumpbattt)


        }

        @MainThread
        fun startInPage(context: Context) {
            // Returns without doing anything when the app switch is off or when, on API 33 and
            // later, notification permission is not granted.
            if (!AppSwitchConfig.isEnabled()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU&&!PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)){
                return
            }
            var start = false
            val targetServiceClassName =
                FixService::class.java.name

            // Looks for FixService by class name among running services. From API 26,
            // getRunningServices returns only this app's own services, which is all this check
            // needs. Any failure is ignored and leaves start false, so a start is still attempted.
            try {
                val am =
                    Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningService = am.getRunningServices(Int.MAX_VALUE)
                if (runningService != null && runningService.size != 0) {
                    for (i in runningService.indices) {
                        val element = runningService[i]

                        if (targetServiceClassName == element.service
                                .className
                        ) {
                            start = true
                            break
                        }
                    }
                }
            } catch (e: Exception) {
            }

            if (!start) {

                // When the service is neither running nor foreground, the start is queued to run
                // once the current thread's queue has handled its pending messages and goes idle.
                if (!isForeground) {

                    // myQueue needs a Looper on the current thread, so one is prepared if it is
                    // missing.
                    if (Looper.myLooper() == null){
                        Looper.prepare()
                    }
                    Looper.myQueue().addIdleHandler(ServiceStartIdleHandler(context))
                }
            }
        }

        /**
         * Builds the notification on the IO dispatcher, since it queries storage and system
         * services, then posts it on Main. It uses the same id 4777 that onCreate and
         * onStartCommand pass to startForeground.
         */
        suspend fun sendFixNotify(context: Context) {
            val notification: Notification = withContext(Dispatchers.IO) {
                buildNotification(context)
            }

            withContext(Dispatchers.Main) {

                BaseNotificationUtils.showNotification(context,
                    4777, notification, false)
            }
        }


    }


    /**
     * Promotes the service to the foreground with a freshly built notification. Any failure,
     * including one thrown by buildNotification, is swallowed, which leaves isForeground false and
     * logs no view event.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            startForeground(4777, buildNotification(this));
            isForeground = true
            EventUtils.logEventByName("ptyrt_noticebar_view")
        } catch (ignore: Throwable) {

        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a later startInPage can schedule a new start.
        isForeground = false

    }

    /**
     * startForeground runs on every start request, even when onCreate does not run again. This
     * refreshes the notification and meets the rule that a service started through
     * startForegroundService must call startForeground promptly.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            startForeground(4777, buildNotification(this));
        } catch (ignore: Throwable) {
        }
        // On API 33 and later, Samsung, Motorola and ROMs named wingtech (matched
        // case-insensitively) get START_NOT_STICKY, so the system will not recreate the service
        // after killing it. All others get START_STICKY, which asks for recreation.
        val isWingTech = "wingtech".equals(RomUtils.getRomInfo().name, true)

        return if ((RomUtils.isSamsung() ||
                    RomUtils.isMotorola() || isWingTech) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            Service.START_NOT_STICKY
        } else {
            Service.START_STICKY
        }
    }

    /**
     * Binding is not supported; the service is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
