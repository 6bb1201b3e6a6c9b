package com.sytenor.manager

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sv.base_params.utils.SpUtils
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf

// What the tests do as the device and its user: run the main looper, open an activity, read the screen.

fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the main looper while the view models' IO work finishes. */
fun waitFor(condition: () -> Boolean) {
    repeat(100) { if (condition()) return; Thread.sleep(50); idle() }
    assertTrue(condition())
}

fun <T : Activity> start(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idle() }

/** Opens the activity that the intent names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

/** Stores the stand-in server's config (stubs/server/config.json) as the SDK's config request would. */
fun storeStandInConfig() = JSONObject(File("stubs/server/config.json").readText()).getJSONArray("data").let {
    for (i in 0 until it.length()) {
        val entry = it.getJSONObject(i)
        SpUtils.putString("pref_" + entry.getString("config_key"), entry.getString("config_value"))
    }
}

/** The device's media store: the rows a test puts on the device, answered to the app's queries. */
class DeviceMediaStore : ContentProvider() {
    companion object {
        private val rows = mutableMapOf<Uri, MutableList<ContentValues>>()

        /** An empty media store on the device. */
        fun install() = rows.clear().also { Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY) }

        fun add(uri: Uri, id: Long, file: File, addedSeconds: Long, mimeType: String? = null, duration: Long = 0) =
            rows.getOrPut(uri) { mutableListOf() }.add(ContentValues().apply {
                put(MediaStore.MediaColumns._ID, id); put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.DATA, file.path); put(MediaStore.MediaColumns.SIZE, file.length())
                put(MediaStore.MediaColumns.DATE_ADDED, addedSeconds); put(MediaStore.MediaColumns.DATE_MODIFIED, addedSeconds)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType); put(MediaStore.MediaColumns.DURATION, duration)
            })
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { rows[uri].orEmpty().forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The user's all-files access switch for the app, which [ShadowAllFilesAccess] answers from. */
fun allFilesAccess(mode: Int) = RuntimeEnvironment.getApplication().let {
    it.getSystemService(AppOpsManager::class.java)!!.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), it.packageName, mode)
}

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
