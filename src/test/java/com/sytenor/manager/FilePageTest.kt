package com.sytenor.manager

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sytenor.manager.ui.activity.AppActivity
import com.sytenor.manager.ui.activity.DownloadActivity
import com.sytenor.manager.ui.activity.ExploreActivity
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.MediaActivity
import com.sytenor.manager.ui.activity.PermissionFloatActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The device's answer to all-files access: Robolectric lists no storage volume, which the framework's own
 * isExternalStorageManager() reads first, so this asks the app-op it then checks.
 */
@Implements(Environment::class)
class ShadowAllFilesAccess : ShadowEnvironment() {
    companion object {
        @JvmStatic
        @Implementation
        fun isExternalStorageManager(): Boolean = RuntimeEnvironment.getApplication().let {
            it.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), it.packageName) == AppOpsManager.MODE_ALLOWED
        }
    }
}

/** The device's media store: the rows a test puts on the device, answered to the app's queries. */
class DeviceMediaStore : ContentProvider() {
    companion object {
        val rows = mutableMapOf<Uri, MutableList<ContentValues>>()
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { rows[uri].orEmpty().forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Issue 7: the file page's jobs, from the main screen, on files placed on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAllFilesAccess::class])
class FilePageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun allFilesAccess(mode: Int) = app.getSystemService(AppOpsManager::class.java)!!
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    private fun main() = start(MainActivity::class.java, MainActivity.createIntent(0, app, 0))

    /** The view with this id whose texts hold the given one. */
    private fun find(root: View, id: Int, text: String) = views(root).first { it.id == id && text in texts(it) }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /** Runs the main looper while the view models' IO work finishes. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(50) { if (condition()) return; Thread.sleep(50); idle() }
        assertTrue(condition())
    }

    @Test
    fun mediaCategoriesListTheirMediaByDayOrSayThereIsNone() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val day = 86_400L
        fun media(uri: Uri, id: Long, name: String, added: Long, duration: Long = 0) = DeviceMediaStore.rows.getOrPut(uri) { mutableListOf() }
            .add(ContentValues().apply {
                put(MediaStore.MediaColumns._ID, id); put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/$name"); put(MediaStore.MediaColumns.SIZE, 2048)
                put(MediaStore.MediaColumns.DATE_ADDED, added); put(MediaStore.MediaColumns.DURATION, duration)
            })
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, "beach.jpg", 1_700_000_000 + day)
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, "hill.jpg", 1_700_000_000)
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3, "song.mp3", 1_700_000_000, duration = 95_000)
        val expected = mapOf(
            "Photos" to listOf(dayText(1_700_000_000 + day), dayText(1_700_000_000)),
            "Audio" to listOf(dayText(1_700_000_000), "01:35"),
            "Videos" to listOf(app.getString(R.string.no_videos_yet)),
        )
        for ((tile, shown) in expected) {
            find(main().window.decorView, R.id.file_item, tile).performClick()
            val media = start(MediaActivity::class.java, nextStarted())
            waitFor { texts(media.window.decorView).containsAll(shown + tile) }
        }
    }

    private fun dayText(seconds: Long) = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(seconds * 1000))

    @Test
    fun downloadsCategoryListsTheDownloadedFile() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }.resolve("report.pdf").writeText("pdf")
        val main = main()
        find(main.window.decorView, R.id.file_item, "Downloads").performClick()
        val downloads = start(DownloadActivity::class.java, nextStarted())
        waitFor { "report.pdf" in texts(downloads.findViewById<RecyclerView>(R.id.recyclerView)!!) }
    }

    @Test
    fun withoutAccessTheDialogOpensSettingsAndOnReturnThePendingScreenOpens() {
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val main = main()
        find(main.window.decorView, R.id.file_item, "Downloads").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        // its confirm runs the storage request, which asks once more in a dialog of its own
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        val settings = nextStarted()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        idle()
        assertEquals(PermissionFloatActivity::class.java.name, nextStarted().component!!.className)

        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        idle()
        assertEquals(DownloadActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun explorerGoesIntoAFolderAndBackOut() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        File(storage, "Holidays").apply { mkdirs() }.resolve("beach.jpg").writeText("jpg")
        val main = main()
        main.findViewById<View>(R.id.exploreButton)!!.performClick()
        val explorer = start(ExploreActivity::class.java, nextStarted())
        val list = explorer.window.decorView
        waitFor { "Holidays" in texts(list) }
        views(list).first { it.id == R.id.tvNext && "Holidays" in texts(it.parent as View) }.performClick()
        waitFor { "beach.jpg" in texts(list) }

        @Suppress("DEPRECATION")
        explorer.onBackPressed()
        waitFor { "Holidays" in texts(list) }
        @Suppress("DEPRECATION")
        explorer.onBackPressed()
        // at the storage root back leaves, after the interstitial
        waitFor { explorer.isFinishing }
    }

    @Test
    fun appsListsAnInstalledAppAndItsPopupUninstallsSharesAndOpensTheStore() {
        val apk = File(app.filesDir, "notes.apk").apply { writeText("apk") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = apk.path
            }
        })
        // the Apps tile sits below the screen's fold: lay the grid out taller
        val grid = main().findViewById<RecyclerView>(R.id.fileList)!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        find(grid, R.id.file_item, "Apps").performClick()
        val apps = start(AppActivity::class.java, nextStarted())
        waitFor { "Notes" in texts(apps.window.decorView) }
        val more = find(apps.window.decorView, R.id.titleText, "Notes").let { title ->
            views(title.rootView).first { it.id == R.id.actionImage && "Notes" in texts(it.parent as View) }
        }
        val actions = mapOf(R.id.uninstall to Intent.ACTION_DELETE, R.id.share to Intent.ACTION_CHOOSER, R.id.playStore to Intent.ACTION_VIEW)
        for ((id, action) in actions) {
            more.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id)!!.performClick()
            assertEquals(action, nextStarted().action)
        }
    }
}
