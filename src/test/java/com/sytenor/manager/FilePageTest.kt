/*
 * Tests the Files page, starting from a MainActivity opened directly rather than through the
 * splash. Each test puts files, media rows or a package on the Robolectric device, taps a tile or
 * button, and builds the next activity from the started-intent queue. It then waits with waitFor
 * until the screen's texts show the expected entries. All-files access is set per test through the
 * app-op that ShadowAllFilesAccess reads, which decides whether a tap opens its screen or the
 * permission dialogs. The media rows come from DeviceMediaStore rather than real media scanning.
 */
package com.sytenor.manager

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sytenor.manager.ui.activity.AppActivity
import com.sytenor.manager.ui.activity.DownloadActivity
import com.sytenor.manager.ui.activity.ExploreActivity
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.MediaActivity
import com.sytenor.manager.ui.activity.PermissionFloatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Issue 7: the file page's jobs, from the main screen, on files placed on the device. */
@RunWith(RobolectricTestRunner::class)
// a phone's screen, on which the whole Files page fits
@Config(shadows = [ShadowAllFilesAccess::class], qualifiers = "w360dp-h800dp")
class FilePageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's external storage root, where the tests write the files the app lists.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds MainActivity straight from its createIntent, skipping the splash, and idles one
     * second.
     */
    private fun main() = start(MainActivity::class.java, MainActivity.createIntent(0, app, 0))

    /** The view with this id whose texts hold the given one. */
    private fun find(root: View, id: Int, text: String) = views(root).first { it.id == id && text in texts(it) }

    /**
     * Each call removes one intent from the queue, so calls must follow the order in which the app
     * started activities.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun mediaCategoriesListTheirMediaByDayOrSayThereIsNone() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Clears any earlier rows, then registers DeviceMediaStore under MediaStore's authority so
        // the app's queries reach it.
        DeviceMediaStore.install()
        // Seconds in a day, because DATE_ADDED is stored in seconds.
        val day = 86_400L
        // The two photos are added a day apart, so the Photos screen must show two separate day
        // headers.
        DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, File(storage, "beach.jpg"), 1_700_000_000 + day)
        DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, File(storage, "hill.jpg"), 1_700_000_000)
        // A duration of 95_000 ms is 95 s, which is one minute 35 seconds and so reads as "01:35".
        DeviceMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3, File(storage, "song.mp3"), 1_700_000_000, duration = 95_000)
        val expected = mapOf(
            "Photos" to listOf(dayText(1_700_000_000 + day), dayText(1_700_000_000)),
            "Audio" to listOf(dayText(1_700_000_000), "01:35"),
            "Videos" to listOf(app.getString(R.string.no_videos_yet)),
        )
        // A fresh main screen is built for every tile, so each tap starts from a clean
        // MediaActivity launch.
        for ((tile, shown) in expected) {
            find(main().window.decorView, R.id.file_item, tile).performClick()
            val media = start(MediaActivity::class.java, nextStarted())
            // The tile's name is also expected among the texts, as the media screen's title.
            waitFor { texts(media.window.decorView).containsAll(shown + tile) }
        }
    }

    /**
     * Date takes milliseconds, hence the ×1000. The date is formatted in the JVM's default time
     * zone.
     */
    private fun dayText(seconds: Long) = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(seconds * 1000))

    @Test
    fun downloadsCategoryListsTheDownloadedFileAndOpensIt() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // mkdirs makes sure the public Downloads folder exists before the file is written into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }.resolve("report.pdf").writeText("pdf")
        val main = main()
        find(main.window.decorView, R.id.file_item, "Downloads").performClick()
        val downloads = start(DownloadActivity::class.java, nextStarted())
        // The list is filled by background work, so the row only appears after a few looper turns.
        waitFor { "report.pdf" in texts(downloads.findViewById<RecyclerView>(R.id.recyclerView)!!) }
        // its open button offers the apps that view the file
        views(downloads.window.decorView).first { it.id == R.id.tvOpen && "report.pdf" in texts(it.parent as View) }.performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Comparing pairs checks the action and the file name in a single assertion.
        assertEquals(Intent.ACTION_VIEW to "report.pdf", view.action to view.data!!.lastPathSegment)
    }

    @Test
    fun withoutAccessTheDialogOpensSettingsAndOnReturnThePendingScreenOpens() {
        // MODE_IGNORED makes the shadow's isExternalStorageManager() return false, so the tap asks
        // for access first.
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val main = main()
        find(main.window.decorView, R.id.file_item, "Downloads").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        // its confirm runs the storage request, which asks once more in a dialog of its own
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        // The second confirm sends the user to the system's all-files access settings page.
        val settings = nextStarted()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        idle()
        // Right after the settings page opens, the floating guide activity is started on top of
        // it.
        assertEquals(PermissionFloatActivity::class.java.name, nextStarted().component!!.className)

        // Access is switched on before the result is delivered, so it already reads as allowed
        // when main handles the return.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        idle()
        assertEquals(DownloadActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun belowAndroid11TheConfirmAsksForStorageAndTheGrantOpensThePendingScreen() {
        // an Android 10 device, which keeps the manifest's storage permissions capped at SDK 29 and 32
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        // Both permissions are appended to the device's package info, so the app can request them
        // on this SDK level.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            requestedPermissions = requestedPermissions + arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // SDK_INT is a static field that outlives the test, so the finally sets it back even when
        // an assertion fails.
        try {
            val main = main()
            find(main.window.decorView, R.id.file_item, "Downloads").performClick()
            // The same two confirms as above: the app's dialog, then the storage request's own
            // dialog.
            repeat(2) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick() }
            idle()
            // blankj's request screen asks the system; the user allows
            val request = nextStarted()
            @Suppress("UNCHECKED_CAST")
            val asking = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<Activity>, request).setup().get()
            val asked = shadowOf(asking).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            // An IntArray of zeros means PERMISSION_GRANTED (0) for every requested permission, as
            // when the user allows all of them.
            asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            idle()
            assertEquals(DownloadActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun explorerGoesIntoAFolderAndBackOut() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // A folder at the storage root holding a single file, so entering the folder shows exactly
        // that file.
        File(storage, "Holidays").apply { mkdirs() }.resolve("beach.jpg").writeText("jpg")
        val main = main()
        main.findViewById<View>(R.id.exploreButton)!!.performClick()
        val explorer = start(ExploreActivity::class.java, nextStarted())
        val list = explorer.window.decorView
        waitFor { "Holidays" in texts(list) }
        // Taps the arrow of the row whose texts contain "Holidays".
        views(list).first { it.id == R.id.tvNext && "Holidays" in texts(it.parent as View) }.performClick()
        waitFor { "beach.jpg" in texts(list) }

        @Suppress("DEPRECATION")
        explorer.onBackPressed()
        waitFor { "Holidays" in texts(list) }
        // The second back comes at the storage root.
        @Suppress("DEPRECATION")
        explorer.onBackPressed()
        // at the storage root back leaves, after the interstitial
        waitFor { explorer.isFinishing }
    }

    @Test
    fun appsListsAnInstalledAppAndItsPopupUninstallsSharesAndOpensTheStore() {
        // The apk holds only text. It just gives the package a real sourceDir path that the app
        // can read the size of or share.
        val apk = File(app.filesDir, "notes.apk").apply { writeText("apk") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = apk.path
            }
        })
        find(main().window.decorView, R.id.file_item, "Apps").performClick()
        val apps = start(AppActivity::class.java, nextStarted())
        waitFor { "Notes" in texts(apps.window.decorView) }
        // Finds the more button inside the same row as the "Notes" title, searching from that
        // title's root view.
        val more = find(apps.window.decorView, R.id.titleText, "Notes").let { title ->
            views(title.rootView).first { it.id == R.id.actionImage && "Notes" in texts(it.parent as View) }
        }
        // Maps each popup item to the intent action it must start: uninstall, share through a
        // chooser, and view the store page.
        val actions = mapOf(R.id.uninstall to Intent.ACTION_DELETE, R.id.share to Intent.ACTION_CHOOSER, R.id.playStore to Intent.ACTION_VIEW)
        for ((id, action) in actions) {
            // The popup is opened again for each action, and latestPopupWindow then returns that
            // newest popup.
            more.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id)!!.performClick()
            assertEquals(action, nextStarted().action)
        }
    }
}
