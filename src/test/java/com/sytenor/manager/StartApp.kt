package com.sytenor.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sv.base_params.IProvider
import com.sytenor.manager.provider.InstallProvider
import com.sytenor.manager.ui.activity.MainActivity
import java.io.File
import java.net.URI
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import server.StandInServer

/**
 * The README's start command (`mvn -B test -Pstart`): the host's part of running the app. It starts the stand-in
 * server on the app's settings, lets Robolectric boot the application named in the manifest, launches the launcher
 * intent and follows every activity the app starts until the main screen is up, writing a PNG of each one under
 * target/start/ and printing the events the app logged.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val port = URI(BuildConfig.SERVER_BASE_URL).port
        StandInServer.main(arrayOf(port.toString(), BuildConfig.EVENT_SECRET_KEY, "stubs/server/config.json"))
        val app = RuntimeEnvironment.getApplication()
        // the manifest's providers, which the system creates at process start
        Robolectric.setupContentProvider(InstallProvider::class.java)
        Robolectric.setupContentProvider(IProvider::class.java)
        // the device's user has allowed notifications, so the splash starts the resident notification at once
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/start").apply { mkdirs() }
        var count = 0
        var front: Activity? = null
        var seconds = 0
        while (front !is MainActivity && seconds++ < 30) {
            if (intent?.component == null) {
                intent?.let { println("started outside the app: $it") }
            } else {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                front = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                snapshot(front, File(out, "${++count}-${type.simpleName}.png"))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            intent = shadowOf(app).nextStartedActivity
            // First launch: the splash waits for Start, as its user would tap it.
            val startButton = front?.findViewById<View>(R.id.startButton)
            if (intent == null && startButton?.isShown == true) startButton.performClick()
        }
        // the main screen's second page, through its bottom bar
        if (front is MainActivity) {
            front.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.action_tool
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            snapshot(front, File(out, "${++count}-MainActivity-tools.png"))
        }
        println("front: ${front?.javaClass?.simpleName}; pictures in ${out.absolutePath}")
        ShadowLog.getLogsForTag("FirebaseAnalytics").forEach { println("event: ${it.msg}") }
        Log.i("StartApp", "done")
    }

    private fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
