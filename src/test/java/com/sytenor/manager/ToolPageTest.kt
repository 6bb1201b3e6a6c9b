/*
 * Robolectric tests drive the tool page and the tool screens through their real views. They tap
 * tiles and list rows and check which activity was started. They read the RAM and battery figures
 * shown from faked memory info and a sticky battery broadcast. They run large-file, duplicate and
 * junk deletions on files written to the test storage. setUp runs before each test: it grants the
 * notification permission, fixes memory at 4 GiB total and 1 GiB free, and empties FileProvider's
 * root cache. The failure tests post a failed Result into a view model's LiveData after the real
 * deletion, so the screen's error path runs without a disk fault.
 */
package com.sytenor.manager

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.activity.BatteryActivity
import com.sytenor.manager.ui.activity.DuplicateFileActivity
import com.sytenor.manager.ui.activity.JunkActivity
import com.sytenor.manager.ui.activity.LargeFileActivity
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.RamActivity
import com.sytenor.manager.ui.fragment.RamFragment
import com.sytenor.manager.utils.DiskUtils
import com.sytenor.manager.vm.DuplicateFileVm
import com.sytenor.manager.vm.JunkVm
import com.sytenor.manager.vm.LargeFileVm
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 8: the tool page's tiles and the "more tools" rows open their screens; RAM and battery show device figures. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAllFilesAccess::class])
class ToolPageTest {
    /**
     * A getter, so each use reads the application of the test now running rather than one captured
     * when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Expected screen per tool, in insertion order, since mapOf keeps it; the RAM screen's own
     * list is checked against this map without RAM.
     */
    private val screens = mapOf(
        ToolType.JUNK to JunkActivity::class.java, ToolType.RAM to RamActivity::class.java,
        ToolType.BATTERY to BatteryActivity::class.java, ToolType.LARGE_FILE to LargeFileActivity::class.java,
        ToolType.DUPLICATE_FILE to DuplicateFileActivity::class.java,
    )

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // 4L shl 30 is 4 GiB total and 1L shl 30 is 1 GiB free, so 3 of 4 GiB are in use: the 75
        // the RAM figure test looks for, and the "75%" the polling test expects to stay.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 })
        // Robolectric gives each test a new storage folder; FileProvider keeps the roots it first read for the process
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Scrolls the list to the row titled [title] and taps it. */
    private fun tap(list: RecyclerView, title: String) {
        // The list must already have an adapter, or the !! throws.
        val adapter = list.adapter!!
        // Rows are bound only near the scroll position, so each position is scrolled to in turn
        // until the titled row exists as a view.
        for (position in 0 until adapter.itemCount) {
            list.scrollToPosition(position)
            // Measuring with 0 (UNSPECIFIED) and laying out at 1080 by 4000 binds the children for
            // the new scroll position without a real window.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Only a direct child of the list counts, so the click lands on the whole row, not on
            // a nested view that holds the same text.
            views(list).firstOrNull { it.parent === list && title in texts(it) }?.let { it.performClick(); return }
        }
        // Reached only when no position bound a row with that title.
        throw AssertionError("no row $title")
    }

    /**
     * Each tap is followed by one read of nextStartedActivity, which takes that launch off
     * Robolectric's queue, so each assertion sees only the launch from its own tap. The tool name
     * is the failure message.
     */
    private fun assertEachOpensItsScreen(list: RecyclerView, tools: Map<ToolType, Class<out Activity>>) {
        for ((tool, screen) in tools) {
            tap(list, app.getString(tool.titleRes))
            idle()
            // component!! fails the test if the row started an intent without an explicit class.
            assertEquals(tool.name, screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun eachToolTileOpensItsScreen() {
        val main = start(MainActivity::class.java, MainActivity.createIntent(0, app, 0))
        // Switching the bottom navigation to the tool tab and idling shows the tool list before it
        // is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.action_tool
        idle()
        val list = main.findViewById<RecyclerView>(R.id.toolList)!!
        assertEachOpensItsScreen(list, screens)
    }

    @Test
    fun eachMoreToolsRowOpensItsScreen() {
        val ram = start(RamActivity::class.java, RamActivity.createIntent(0, app))
        idle(8)
        // The first shown RecyclerView in the RAM screen's view tree is taken as its more-tools
        // list.
        val list = views(ram.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }
        assertEachOpensItsScreen(list, screens - ToolType.RAM)
    }

    @Test
    fun ramAndBatteryShowTheDevicesFigures() {
        val ram = start(RamActivity::class.java, RamActivity.createIntent(0, app))
        idle(8)
        // The screen's texts are the failure message, so a miss prints what was shown; 75 comes
        // from 3 of 4 GiB used.
        assertTrue(texts(ram.window.decorView).toString(), texts(ram.window.decorView).any { "75" in it })

        // The battery broadcast is sent after the screen starts, so the screen must react to it:
        // level 42 of scale 100 gives 42, the figure checked.
        val battery = start(BatteryActivity::class.java, BatteryActivity.newIntent(0, app))
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100)
            .putExtra("status", 5).putExtra("voltage", 3900).putExtra("temperature", 300))
        idle(8)
        assertTrue(texts(battery.window.decorView).toString(), texts(battery.window.decorView).any { "42" in it })
    }

    @Test
    fun theRamPageStopsPollingWithItsView() {
        val ram = start(RamActivity::class.java, RamActivity.createIntent(0, app))
        idle(8)
        // single() also asserts that the RAM screen holds exactly one RamFragment.
        val page = ram.supportFragmentManager.fragments.filterIsInstance<RamFragment>().single()
        // The TextView is kept from before the detach, so it can still be read once the fragment
        // no longer shows it.
        val percent = page.requireView().findViewById<TextView>(R.id.tvPercent)!!
        // After the detach, free memory is raised to 2 of 4 GiB, which would read 50% if anything
        // still wrote to this view.
        ram.supportFragmentManager.beginTransaction().detach(page).commitNow()
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 2L shl 30 })
        // Ten rounds of a 50 ms sleep and an idle give any poller about half a second of real and
        // looper time; the old view must still say 75%.
        repeat(10) { Thread.sleep(50); idle() }
        assertEquals("75%", percent.text.toString())
    }

    /** The deletion of [deleted] ends in an error, which its view model reports in place of the result it posted. */
    private fun deletionFails(deleted: File, result: LiveData<Result<Long>>) {
        // Waits up to 100 × 20 ms = 2 s for the real deletion to remove the file. The extra 200 ms
        // gives the view model's own result time to post, so the failure below is the last value
        // delivered.
        repeat(100) { if (deleted.exists()) Thread.sleep(20) }
        Thread.sleep(200)
        (result as MutableLiveData).postValue(Result.failure(IOException("not deleted")))
        // postValue delivers on the main looper, so the idle is needed before the screen's state
        // is asserted.
        idle()
    }

    @Test
    fun aLargeFileIsFoundFilteredConfirmedAndDeleted() {
        val storage = Environment.getExternalStorageDirectory()
        // Both files are 11L shl 20 = 11,534,336 bytes, set by length alone. With equal sizes,
        // only the Videos filter (by file type) can tell them apart.
        val (video, other) = listOf("movie.mp4", "disk.bin").map { File(storage, it).apply { RandomAccessFile(this, "rw").use { it.setLength(11L shl 20) } } }
        val screen = start(LargeFileActivity::class.java, Intent(app, LargeFileActivity::class.java))
        waitFor { texts(screen.window.decorView).containsAll(listOf("movie.mp4", "disk.bin")) }
        // the filter row's popup: Videos
        views(screen.window.decorView).first { it.id == R.id.titleText && "All" in texts(it) }.performClick()
        // The click opened a popup window; its list holds the filter choices.
        val popup = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)!!
        tap(popup, app.getString(R.string.filter_video))
        // A lambda, so each call searches again after the list is filtered and rebound.
        val row = { views(screen.window.decorView).firstOrNull { it.parent is RecyclerView && "movie.mp4" in texts(it) } }
        // Waits until filtering has dropped disk.bin and the video's row is bound.
        waitFor { "disk.bin" !in texts(screen.window.decorView) && row() != null }
        // check its row
        row()!!.performClick()
        screen.findViewById<View>(R.id.actionButton)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        waitFor { !video.exists() }
        // The unchecked file must survive, so only the checked row was deleted.
        assertTrue(other.exists())
    }

    @Test
    fun aFailedLargeFileDeletionLeavesTheCleaningScreen() {
        val video = File(Environment.getExternalStorageDirectory(), "movie.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength(11L shl 20) } }
        val screen = start(LargeFileActivity::class.java, Intent(app, LargeFileActivity::class.java))
        val row = { views(screen.window.decorView).firstOrNull { it.parent is RecyclerView && "movie.mp4" in texts(it) } }
        waitFor { row() != null }
        row()!!.performClick()
        screen.findViewById<View>(R.id.actionButton)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        // Checked right after the confirm tap, with no idle, so the cleaning screen must appear in
        // the same call.
        assertTrue(screen.findViewById<View>(R.id.cleaningLayout)!!.isShown)
        // its clean button is gone with the list, so no tap reaches it through the cleaning screen
        assertFalse(screen.findViewById<View>(R.id.actionButton)!!.isShown)
        deletionFails(video, ViewModelProvider(screen)[LargeFileVm::class.java].deleteResults)
        assertFalse(screen.findViewById<View>(R.id.cleaningLayout)!!.isShown)
        assertTrue(screen.findViewById<View>(R.id.actionButton)!!.isShown)
    }

    /** Two copies of one image on the device, kept and copy, and the duplicates screen once its delete button shows. */
    private fun twoIdenticalImagesOnTheDuplicatesScreen(): Triple<File, File, DuplicateFileActivity> {
        val storage = Environment.getExternalStorageDirectory()
        val (kept, copy) = listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS)
            .map { File(storage, "$it/cat.jpg").apply { parentFile!!.mkdirs(); writeText("the same cat") } }
        DeviceMediaStore.install()
        DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, copy, 1_700_000_000, "image/jpeg")
        DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, kept, 1_700_000_000, "image/jpeg")
        val screen = start(DuplicateFileActivity::class.java, Intent(app, DuplicateFileActivity::class.java))
        waitFor { screen.findViewById<View>(R.id.actionButton)!!.isShown }
        return Triple(kept, copy, screen)
    }

    @Test
    fun twoIdenticalImagesAreGroupedAndTheCheckedCopyDeleted() {
        val (kept, copy, screen) = twoIdenticalImagesOnTheDuplicatesScreen()
        // No row is tapped first, so this relies on the copy being checked when the scan shows the
        // group.
        screen.findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor { !copy.exists() }
        assertTrue(kept.exists())
    }

    @Test
    fun sameSizedFilesAreGroupedByTheirOwnBytes() {
        // Files by index: 0 and 1 are the cat pair (Pictures, Downloads), 2 and 3 the dog pair, 4
        // and 5 the files named 128.jpg and 129.jpg. All four text files are 12 bytes, so size
        // alone would put them in one group.
        val storage = Environment.getExternalStorageDirectory()
        // two pairs of one size, and two 4000-byte files that differ in bytes no text decoding keeps apart
        val files = listOf("cat", "dog").flatMap { name ->
            listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS)
                .map { File(storage, "$it/$name.jpg").apply { parentFile!!.mkdirs(); writeText("the same $name") } }
        } + listOf(0x80, 0x81).map { first ->
            File(storage, "${Environment.DIRECTORY_DOWNLOADS}/$first.jpg").apply { writeBytes(ByteArray(4000) { 0x80.toByte() }.also { it[0] = first.toByte() }) }
        }
        DeviceMediaStore.install()
        // Each file's list index is its media id.
        files.forEachIndexed { id, file -> DeviceMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong(), file, 1_700_000_000, "image/jpeg") }
        val screen = start(DuplicateFileActivity::class.java, Intent(app, DuplicateFileActivity::class.java))
        val delete = screen.findViewById<View>(R.id.actionButton)!!
        waitFor { delete.isShown }
        delete.performClick()
        // One file of each pair goes, the Downloads one, while 4 and 5 stay because they differ in
        // their first byte.
        waitFor { !files[1].exists() && !files[3].exists() }
        assertEquals(listOf(files[0], files[2], files[4], files[5]), files.filter { it.exists() })
    }

    @Test
    fun aFailedDuplicateDeletionLeavesTheCleaningScreen() {
        val (_, copy, screen) = twoIdenticalImagesOnTheDuplicatesScreen()
        val delete = screen.findViewById<View>(R.id.actionButton)!!
        delete.performClick()
        // The delete button hides on the click itself, before any deletion result arrives.
        assertFalse(delete.isShown)
        deletionFails(copy, ViewModelProvider(screen)[DuplicateFileVm::class.java].deleteState)
        assertFalse(screen.findViewById<View>(R.id.layoutCleaning)!!.isShown)
        assertTrue(delete.isShown)
    }

    /** A junk file in the downloads folder, and the junk screen with every group checked. */
    private fun checkedJunkOnTheJunkScreen(): Pair<File, JunkActivity> {
        // the scan keeps the downloads folder it first read for the process
        val junk = File(DiskUtils.downloadPath).apply { mkdirs() }.resolve("old.zip").apply { writeText("zip") }
        // Waits until a group check box is shown, which means the scan has filled the list.
        val screen = start(JunkActivity::class.java, Intent(app, JunkActivity::class.java))
        waitFor { views(screen.window.decorView).any { it.id == R.id.cb && it.isShown } }
        // the groups' check boxes select their files; nothing is checked until then
        val groups = screen.findViewById<RecyclerView>(R.id.itemList)!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        views(groups).filter { it.id == R.id.cb }.forEach { it.performClick() }
        idle()
        return junk to screen
    }

    @Test
    fun checkedJunkFilesAreGoneAfterClean() {
        val (junk, screen) = checkedJunkOnTheJunkScreen()
        screen.findViewById<View>(R.id.actionButton)!!.performClick()
        // The test passes once the file is gone; it has no other assertion.
        waitFor { !junk.exists() }
    }

    @Test
    fun junkCleaningTakesTheListsPlaceUntilItFails() {
        val (junk, screen) = checkedJunkOnTheJunkScreen()
        val clean = screen.findViewById<View>(R.id.actionButton)!!
        val cleaning = screen.findViewById<View>(R.id.cleaningLayout)!!
        clean.performClick()
        // the cleaning screen covers the list, so the clean button cannot be tapped twice
        assertTrue(cleaning.isShown)
        // Both checks run right after the tap, so the swap from list to cleaning screen happens in
        // the click itself.
        assertFalse(clean.isShown)
        deletionFails(junk, ViewModelProvider(screen)[JunkVm::class.java].deleteResult)
        assertFalse(cleaning.isShown)
        // After the failed result, the list and its clean button come back so the user can try
        // again.
        assertTrue(clean.isShown)
    }
}
