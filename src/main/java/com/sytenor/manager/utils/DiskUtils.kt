/*
 * Walks external storage to build FileModel lists for a cleaner. listFileModels reads one
 * directory level, while scanJunkGroups and findLargeFiles recurse through whole trees.
 * scanJunkFiles joins the recursive APK and log scan with flat listings of the screenshot and
 * download folders. Each file entry takes its size from FileUtils.getPathSize and its type from
 * the MIME type FileUtils.getMimeType reports. shotPath and downloadPath are worked out once, on
 * first use, and the recursive scans do blocking disk I/O for each file, so they are marked for
 * worker threads.
 */
package com.sytenor.manager.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.annotation.WorkerThread
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.JunkGroup
import com.sytenor.manager.model.type.JunkGroupType
import com.tortaDor.lib_base.base.init.getAppContext
import java.io.File

/**
 * disk Utils
 */
object DiskUtils {

    /**
     * Threshold in bytes, 1024 * 1024 * 10 = 10,485,760. findLargeFiles uses a strict
     * greater-than, so a file of exactly 10 MiB is not reported.
     */
    private const val largeFileSize = 1024 * 1024 * 10

    /**
     * app screen shot path
     */
    val shotPath by lazy {
        // Placeholder that the branches below always replace: the first branch runs on Q and
        // later, and the second runs below Q.
        var dir = File("")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS)
                    .absolutePath
            )
        }

        // Below Q, or when the Q screenshots directory is absent, this tries Pictures/Screenshots,
        // then DCIM/Screenshots if that is absent too. The DCIM path is kept even when it does not
        // exist, and a listing of a missing directory comes back empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !dir.exists()) {
            dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath,
                "Screenshots"
            )

            if (!dir.exists()) {
                dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .absolutePath,
                    "Screenshots"
                )
            }
        }
        // Computed once by lazy, so a screenshot folder created after the first access is not
        // picked up while the process lives.
        dir.path
    }

    /**
     * app download path
     */
    val downloadPath by lazy {
        File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
        ).path
    }

    /**
     * Lists only the direct children of dirPath, in the order listFiles returns them. A missing
     * path, a plain file, an empty folder or a null listing all give an empty list. Folders get
     * TYPE_FOLDER, an empty MIME type, size 0 and their child count; files get a size and a type
     * derived from their MIME type.
     */
    fun listFileModels(context: Context, dirPath: String): ArrayList<FileModel> {
        val list = ArrayList<FileModel>()
        val dir = File(dirPath)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()

            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    val fileModel: FileModel
                    if (file.isDirectory) {
                        val fileList = file.listFiles()
                        // A folder whose listing returns null counts as having 0 children.
                        val count = fileList?.size ?: 0
                        fileModel = FileModel(
                            file.name,
                            MediaUtil.FILE_TYPE.TYPE_FOLDER,
                            "",
                            0,
                            0L,
                            count.toLong(),
                            file.absolutePath,
                            file.lastModified()
                        )
                    } else {
                        val size = FileUtils.getPathSize(file.absolutePath)
                        val mimeType = FileUtils.getMimeType(context, file)
                        fileModel = FileModel(
                            file.name,
                            MediaUtil.getFileType(mimeType),
                            mimeType,
                            size,
                            0L,
                            0,
                            file.absolutePath,
                            file.lastModified(),
                        )
                    }
                    list.add(fileModel)
                }
            }
        }
        return list
    }

    /**
     * find the junkGroups from this path
     */
    @WorkerThread
    fun scanJunkGroups(path: String): java.util.ArrayList<JunkGroup> {
        // Both groups are created before scanning, so the result always holds USELESS_APK then
        // LOG_FILE, even when nothing matches. The lists are filled in after the groups are built.
        val uselessApks = java.util.ArrayList<FileModel>()
        val logs = java.util.ArrayList<FileModel>()
        val junkFiles = java.util.ArrayList<JunkGroup>().apply {
            add(
                JunkGroup(
                    JunkGroupType.USELESS_APK,
                    uselessApks
                )
            )

            add(
                JunkGroup(
                    JunkGroupType.LOG_FILE,
                    logs
                )
            )
        }

        val dir = File(path)
        if (dir.exists()) {
            if (dir.isDirectory) {
                val list = dir.listFiles()
                // An empty or unlistable directory returns the two groups with empty lists.
                if (list.isNullOrEmpty()) return junkFiles

                for (file in list) {
                    if (file.isDirectory) {
                        // Each subdirectory is scanned the same way and its entries are merged
                        // into this level's lists, so the top-level call gathers every match in
                        // the tree. Groups of any other type are ignored.
                        scanJunkGroups(file.absolutePath).forEach {
                            when (it.junkGroupType) {
                                JunkGroupType.USELESS_APK -> uselessApks.addAll(it.list)
                                JunkGroupType.LOG_FILE -> logs.addAll(it.list)
                                else -> {}
                            }
                        }
                    } else {
                        val fileName = file.name
                        // Matching goes by name suffix only and is case-sensitive, so "app.APK" is
                        // not collected.
                        if (isApkFile(fileName) || isLogFile(fileName)) {
                            val size = FileUtils.getPathSize(file.absolutePath)
                            val mimeType = FileUtils.getMimeType(getAppContext(), file)
                            val fileModel = FileModel(
                                file.name,
                                MediaUtil.getFileType(mimeType),
                                mimeType,
                                size,
                                0L,
                                0,
                                file.absolutePath,
                                file.lastModified(),
                            )

                            if (isApkFile(file.name)) {
                                uselessApks.add(fileModel)
                            } else if (isLogFile(file.name)) {
                                logs.add(fileModel)
                            }
                        }
                    }
                }
            } else {
                // When path names a single file rather than a directory, only that file is
                // classified, giving at most one entry.
                val name = dir.name
                if (isApkFile(name) || isLogFile(name)) {
                    val size = FileUtils.getPathSize(dir.absolutePath)
                    val mimeType = FileUtils.getMimeType(getAppContext(), dir)
                    val fileModel = FileModel(
                        dir.name,
                        MediaUtil.getFileType(mimeType),
                        mimeType,
                        size,
                        0L,
                        0,
                        dir.absolutePath,
                        dir.lastModified(),
                    )

                    if (isApkFile(dir.name)) {
                        uselessApks.add(fileModel)
                    } else if (isLogFile(dir.name)) {
                        logs.add(fileModel)
                    }
                }
            }
        }
        return junkFiles
    }

    @WorkerThread
    fun scanJunkFiles(path: String): ArrayList<JunkGroup> {
        // Returns four groups in order: USELESS_APK, LOG_FILE, SCREEN_SHOT, DOWNLOAD. The last two
        // come from one-level listings with folders dropped, so files in their subfolders are left
        // out. An APK in Downloads can appear in two groups when path covers Downloads.
        val junkGroups = scanJunkGroups(path)
        val screenshot = listFileModels(getAppContext(), shotPath).filter {
            it.type != MediaUtil.FILE_TYPE.TYPE_FOLDER
        }
        val screenshotJunkGroup = JunkGroup(
            JunkGroupType.SCREEN_SHOT,
            ArrayList<FileModel>().plus(screenshot)
        )

        val download = listFileModels(getAppContext(), downloadPath).filter {
            it.type != MediaUtil.FILE_TYPE.TYPE_FOLDER
        }
        val downloadJunkGroup = JunkGroup(
            JunkGroupType.DOWNLOAD,
            ArrayList<FileModel>().plus(download)
        )

        junkGroups.add(screenshotJunkGroup)
        junkGroups.add(downloadJunkGroup)
        return junkGroups
    }

    /**
     * Walks the whole tree under path and keeps files longer than largeFileSize; folders
     * themselves are never reported. The test uses File.length, but the reported size comes from
     * FileUtils.getPathSize. A path naming a single file is tested on its own, and a missing path
     * gives an empty list.
     */
    @WorkerThread
    fun findLargeFiles(path: String): ArrayList<FileModel> {
        val list = java.util.ArrayList<FileModel>()

        val dir = File(path)
        if (dir.exists()) {
            if (dir.isDirectory) {
                val files = dir.listFiles()

                if (files.isNullOrEmpty()) return list

                for (file in files) {
                    if (file.isDirectory) {
                        list.addAll(findLargeFiles(file.absolutePath))
                    } else if (file.length() > largeFileSize) {
                        val size = FileUtils.getPathSize(file.absolutePath)
                        val mimeType = FileUtils.getMimeType(getAppContext(), file)
                        val fileModel = FileModel(
                            file.name,
                            MediaUtil.getFileType(mimeType),
                            mimeType,
                            size,
                            0L,
                            0,
                            file.absolutePath,
                            file.lastModified(),
                        )

                        list.add(fileModel)
                    }
                }
            } else {
                if (dir.length() > largeFileSize) {
                    val size = FileUtils.getPathSize(dir.absolutePath)
                    val mimeType = FileUtils.getMimeType(getAppContext(), dir)
                    val fileModel = FileModel(
                        dir.name,
                        MediaUtil.getFileType(mimeType),
                        mimeType,
                        size,
                        0L,
                        0,
                        dir.absolutePath,
                        dir.lastModified(),
                    )

                    list.add(fileModel)
                }
            }
        }
        return list
    }

    /**
     * Case-sensitive suffix test: "game.apks" and "bundle.aab" match, "game.APK" does not.
     */
    fun isApkFile(name: String) = name.endsWith(".apk") || name.endsWith(".apks") || name.endsWith(".aab")

    fun isLogFile(name: String) = name.endsWith(".log") || name.endsWith(".xlog")
}
