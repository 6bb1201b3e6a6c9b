/*
 * Tests junk scanning, deletion with size summing, and the duplicate content check on files
 * written under Robolectric's external storage. setUp points the library's appContext at the test
 * application before any call, and takes the storage root used by the file helper.
 */
package com.sytenor.manager.utils

import android.os.Environment
import com.sytenor.manager.model.type.JunkGroupType
import com.sytenor.manager.respository.JunkRepository
import com.tortaDor.lib_base.base.init.appContext
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiskUtilsTest {
    private lateinit var root: File

    @Before
    fun setUp() {
        appContext = RuntimeEnvironment.getApplication()
        root = Environment.getExternalStorageDirectory()
    }

    /**
     * Writes size bytes, each 7, creating any missing parent folders; all files of one size have
     * equal content.
     */
    private fun file(path: String, size: Int, dir: File = root): File =
        File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { 7 }) }

    @Test
    fun junkIsGroupedAndOnlyDeletedFilesCount() {
        val apk = file("a/b/old.apk", 300)
        val log = file("a/crash.log", 200)
        // the folders the app scans, resolved once per process
        val shot = file("s.png", 100, File(DiskUtils.shotPath))
        file("d.bin", 50, File(DiskUtils.downloadPath))
        file("a/keep.txt", 10)

        // keep.txt is under the root but must not appear in any group.
        val groups = DiskUtils.scanJunkFiles(root.absolutePath)

        // Groups come back one per JunkGroupType, in the enum's declared order.
        assertEquals(JunkGroupType.entries, groups.map { it.junkGroupType })
        assertEquals(listOf(listOf("old.apk"), listOf("crash.log"), listOf("s.png"), listOf("d.bin")),
            groups.map { group -> group.list.map { it.name } })
        // The apk is deleted before the call, so deletion meets a file that is already gone.
        val missing = groups[0].list[0].also { apk.delete() }
        val size = runBlocking { JunkRepository().deleteFilesAndSumSize(listOf(missing) + groups[1].list + groups[2].list) }
        // 300 = crash.log 200 + s.png 100. The missing apk adds nothing, and d.bin's group is not
        // passed.
        assertEquals(300L, size.getOrThrow())
        assertFalse(log.exists() || shot.exists())
    }

    @Test
    fun bigFilesDifferingOnlyInTheTailAreNotTheSame() {
        val first = file("x/one.jpg", 10_000)
        // The second file differs only at byte 9,990 of 10,000, so the check must compare bytes
        // near the end, not just the head.
        val second = file("x/two.jpg", 10_000).apply { writeBytes(readBytes().also { it[9_990] = 1 }) }

        assertFalse(DuplicateFileUtils.isSameContent(first, second))
    }
}
