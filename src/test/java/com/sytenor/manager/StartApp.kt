package com.sytenor.manager

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sv.base_params.IProvider
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.provider.InstallProvider
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.RamActivity
import java.io.File
import java.io.RandomAccessFile
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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
@Config(shadows = [ShadowAllFilesAccess::class], qualifiers = "w360dp-h800dp")
class StartApp {
    private val out = File("target/start").apply { mkdirs() }
    private var count = 0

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
        // the device's memory and battery
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
            .putExtra("status", 2).putExtra("plugged", 2).putExtra("voltage", 4100).putExtra("temperature", 310))
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var front: Activity? = null
        var seconds = 0
        while (front !is MainActivity && seconds++ < 30) {
            if (intent?.component == null) {
                intent?.let { println("started outside the app: $it") }
            } else {
                front = start(intent)
                snapshot(front, front.javaClass.simpleName)
            }
            idle(1)
            intent = shadowOf(app).nextStartedActivity
            // First launch: the splash waits for Start, as its user would tap it, and the RAM analysis it opens
            // waits for back once its figures are up.
            val startButton = front?.findViewById<View>(R.id.startButton)
            if (intent == null && startButton?.isShown == true) startButton.performClick()
            if (intent == null && front is RamActivity && !front.isFinishing) {
                idle(8)
                snapshot(front, "RamActivity-result")
                @Suppress("DEPRECATION")
                front.onBackPressed()
            }
        }
        if (front is MainActivity) tour(front)
        println("front: ${front?.javaClass?.simpleName}; pictures in ${out.absolutePath}")
        ShadowLog.getLogsForTag("FirebaseAnalytics").forEach { println("event: ${it.msg}") }
        Log.i("StartApp", "done")
    }

    /** The user's round of the main screen's jobs, on files put on the device first. */
    private fun tour(main: MainActivity) {
        val app = RuntimeEnvironment.getApplication()
        // the user has not given the app all-files access yet
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        val storage = Environment.getExternalStorageDirectory()
        fun put(path: String, text: String) = File(storage, path).apply { parentFile!!.mkdirs(); writeText(text) }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).relativeTo(storage)
        put("$downloads/report.pdf", "pdf")
        put("$downloads/old.zip", "zip")
        val copies = listOf(put("Pictures/cat.jpg", "the same cat"), put("Documents/cat.jpg", "the same cat"))
        val movie = File(storage, "Movies/movie.mp4").apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(11L shl 20) } }
        DeviceMediaStore.install()
        copies.forEachIndexed { id, it -> DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + 1L, it, 1_700_000_000, "image/jpeg") }
        DeviceMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 3, movie, 1_700_086_400, "video/mp4", 95_000)
        DeviceMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 4, File(storage, "Music/song.mp3"), 1_700_000_000, "audio/mpeg", 61_000)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = movie.path }
        })

        fun tapRow(list: Int, text: String) = main.findViewById<RecyclerView>(list)!!.let { rows ->
            views(rows).first { it.parent === rows && text in texts(it) }.performClick()
        }
        // Photos without all-files access: the dialogs, the system's settings page with the floating guide, the
        // user's grant there and the way back
        open(main, {
            tapRow(R.id.fileList, CategoriesType.IMAGE.title)
            repeat(2) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick() }
            val settings = shadowOf(app).nextStartedActivity
            idle()
            println("storage access: ${settings.action} ${settings.data}, guide ${shadowOf(app).nextStartedActivity.component?.shortClassName}")
            allFilesAccess(AppOpsManager.MODE_ALLOWED)
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        })
        for (category in listOf(CategoriesType.AUDIO, CategoriesType.VIDEO)) open(main, { tapRow(R.id.fileList, category.title) })
        open(main, { tapRow(R.id.fileList, CategoriesType.DOWNLOAD.title) }) { downloads ->
            views(downloads.window.decorView).first { it.id == R.id.tvOpen }.performClick()
            println("open: " + shadowOf(app).nextStartedActivity.let { "$it with ${it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)}" })
        }
        open(main, { tapRow(R.id.fileList, CategoriesType.App.title) }) { apps ->
            views(apps.window.decorView).first { it.id == R.id.actionImage }.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.uninstall)!!.performClick()
            println("uninstall: " + shadowOf(app).nextStartedActivity.let { "${it.action} ${it.data}" })
        }
        open(main, { main.findViewById<View>(R.id.exploreButton)!!.performClick() }) { explorer ->
            views(explorer.window.decorView).first { it.id == R.id.tvNext && "Pictures" in texts(it.parent as View) }.performClick()
        }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.action_tool
        idle()
        snapshot(main, "MainActivity-tools")
        open(main, { tapRow(R.id.toolList, app.getString(ToolType.RAM.titleRes)) }) { ram ->
            // a "more tools" row under the figures
            val battery = app.getString(ToolType.BATTERY.titleRes)
            views(ram.window.decorView).first { it.parent is RecyclerView && it.hasOnClickListeners() && battery in texts(it) }.performClick()
            println("more tools: ${shadowOf(app).nextStartedActivity.component?.shortClassName}")
        }
        open(main, { tapRow(R.id.toolList, app.getString(ToolType.BATTERY.titleRes)) })
        open(main, { tapRow(R.id.toolList, app.getString(ToolType.JUNK.titleRes)) }) { junk ->
            waitFor { views(junk.window.decorView).any { it.id == R.id.cb && it.isShown } }
            // the groups' check boxes select their files; nothing is checked until then
            unfold(junk)
            views(junk.findViewById<View>(R.id.itemList)!!).filter { it.id == R.id.cb }.forEach { it.performClick() }
            junk.findViewById<View>(R.id.actionButton)!!.performClick()
        }
        open(main, { tapRow(R.id.toolList, app.getString(ToolType.LARGE_FILE.titleRes)) }) { large ->
            val row = { views(large.window.decorView).firstOrNull { it.hasOnClickListeners() && "movie.mp4" in texts(it) } }
            waitFor { row() != null }
            views(large.window.decorView).first { it.id == R.id.titleText && "All" in texts(it) }.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)!!.let { filters ->
                filters.measure(0, 0); filters.layout(0, 0, 1080, 4000)
                views(filters).first { it.parent === filters && app.getString(R.string.filter_video) in texts(it) }.performClick()
            }
            waitFor { row() != null }
            row()!!.performClick()
            large.findViewById<View>(R.id.actionButton)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        }
        open(main, { tapRow(R.id.toolList, app.getString(ToolType.DUPLICATE_FILE.titleRes)) }) { duplicates ->
            waitFor { duplicates.findViewById<View>(R.id.actionButton)!!.isShown }
            duplicates.findViewById<View>(R.id.actionButton)!!.performClick()
        }
        println("on the device after the cleaning: " + storage.walk().filter { it.isFile }.map { it.relativeTo(storage) }.toList())
        open(main, { main.findViewById<View>(R.id.imageView)!!.performClick() }) { settings ->
            open(settings, { settings.findViewById<View>(R.id.itemAbout)!!.performClick() })
            settings.findViewById<View>(R.id.itemRateUs)!!.performClick()
            idle()
            ShadowDialog.getLatestDialog().let { dialog ->
                println("${dialog.javaClass.simpleName} showing ${dialog.isShowing}: " + views(dialog.window!!.decorView).filterIsInstance<RatingBar>().map { "${it.numStars} stars" })
            }
        }
    }

    /**
     * Taps into the next screen as [tap] does, lets it work, shows what it lists, runs the user's [then] on it and its
     * results, and goes back.
     */
    private fun open(from: Activity, tap: () -> Unit, then: ((Activity) -> Unit)? = null) {
        unfold(from)
        tap()
        idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = start(intent)
        // the screens keep their scanning and cleaning overlays up for a few seconds of the clock
        fun settle(name: String, seconds: Int) {
            repeat(seconds * 20) { Thread.sleep(50); idle() }
            snapshot(screen, name)
            unfold(screen)
            println("$name: " + shown(screen.window.decorView))
        }
        settle(screen.javaClass.simpleName, 1)
        then?.let { it(screen); settle(screen.javaClass.simpleName + "-after", 4) }
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        // the interstitial on the way back, then main
        repeat(20) { Thread.sleep(50); idle() }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** Lays the screen's lists out tall, in place, so that they bind the rows below the fold as a scroll would. */
    private fun unfold(activity: Activity) = views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach {
        it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        it.layout(it.left, it.top, it.right, it.top + 4000)
    }

    /** The texts on the screen that the user can see. */
    private fun shown(root: View) = views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text }

    private fun snapshot(activity: Activity, name: String) {
        val file = File(out, "${++count}-$name.png")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
