/*
 * Builds lists of MideaFileModel rows for a file browser. One method walks a directory tree into
 * content rows. Three others read audio, picture and video items through AudioGet, PictureGet and
 * VideoGet and insert TITLE rows that split the items by calendar day. Every loader except the
 * directory walk wraps its work in runCatching, so callers get a Result instead of an exception.
 * Day grouping depends on the order the media source yields items, because a title is added only
 * when the day string changes.
 */
package com.sytenor.manager.respository

import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.codeboy.mediafacer.mediaGet.AudioGet
import com.codeboy.mediafacer.mediaGet.PictureGet
import com.codeboy.mediafacer.mediaGet.VideoGet
import com.codeboy.mediafacer.utils.MediaUtils
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.ContentType
import com.sytenor.manager.model.type.MediaType
import com.tortaDor.lib_base.base.init.getAppContext
import java.io.File
import java.util.Date

class FileRespository {

    /**
     * Walks dir depth-first, recursing into each subdirectory and adding only non-directory files,
     * so folders never get rows of their own.
     */
    suspend fun getAllFilesByDir(dir: String): List<MideaFileModel> {
        val fileList = mutableListOf<MideaFileModel>()
        FileUtils.listFilesInDir(dir).forEach {
            if (it.isDirectory) {
                fileList.addAll(getAllFilesByDir(it.absolutePath))
            } else {
                val mediaType = getMediaType(it)
                val time = it.lastModified()
                val dateformat = "yyyy-MM-dd HH:mm:ss"
                val date1 = Date(time)
                // Divides bytes by 1024.0 to get a two-decimal KB figure, so 2048 bytes gives 2.00
                // KB, and a negative length maps to -1.0. String.format uses the default locale,
                // so the decimal separator can differ between devices.
                val sizeKb = if (it.length() < 0) -1.0 else it.length() / 1024.0
                // The description joins the last-modified timestamp, a space and the KB size into
                // one display string.
                val date =
                    TimeUtils.date2String(date1, dateformat) + " " + String.format("%.2f KB", sizeKb)
                fileList.add(
                    MideaFileModel(
                        titleName = it.name,
                        fileSize = it.length(),
                        filePath = it.absolutePath,
                        parentPath = it.parent,
                        description = date,
                        fileUri = MediaUtils.b(getAppContext(), it),
                        mimeType = MediaUtils.a(it.extension),
                        mediaType = mediaType,
                        contentType = ContentType.CONTENT
                    )
                )
            }
        }

        return fileList
    }


    suspend fun getDownloadFiles(): Result<List<MideaFileModel>> {
        // The path is resolved outside runCatching, so only failures raised while walking the tree
        // become a failed Result.
        val document = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath
        return runCatching {
            getAllFilesByDir(document)
        }
    }

    suspend fun loadAudioFiles(): Result<MutableList<MideaFileModel>> {

        val files: MutableList<MideaFileModel> = mutableListOf()
        return runCatching {
            //define new date
            var newData: String = ""
            val context = getAppContext()
            // Creates the shared AudioGet.c instance on first use and reuses it on later calls.
            if (AudioGet.c == null) {
                AudioGet.c = AudioGet(context)
            }
            AudioGet.c.a(AudioGet.d).forEach {
                //handle date
                val date = it.e.let { time ->
                    TimeUtils.date2String(Date(time), "yyyy-MM-dd")
                }
                //handle time
                val timer = it.d.let { time ->
                    TimeUtils.date2String(Date(time), "mm:ss")
                }
                val size = it.c
                val path = it.a
                val uri = it.b
                val type = MediaType.AUDIO
                val contentType = ContentType.CONTENT

                // The mime type is only the fixed prefix audio/, not a type worked out per file.
                val fm = MideaFileModel(
                    titleName = timer,
                    fileSize = size,
                    filePath = path,
                    fileUri = uri,
                    mimeType = "audio/",
                    mediaType = type,
                    contentType = contentType
                )

                // a title entry precedes each new day
                if (newData != date) {
                    // newData holds the last day emitted. Days D1, D1, D2 yield title D1, item,
                    // item, title D2, item, while D1, D2, D1 would give D1 a second title.
                    newData = date
                    files.add(
                        MideaFileModel(
                            titleName = date,
                            contentType = ContentType.TITLE
                        )
                    )
                }
                files.add(fm)
            }

            files

        }

    }

    suspend fun loadPictureFiles(): Result<MutableList<MideaFileModel>> {

        val files: MutableList<MideaFileModel> = mutableListOf()

        return runCatching {
            var newData: String = ""
            val context = getAppContext()
            // Same lazy creation as for audio, on PictureGet.c.
            if (PictureGet.c == null) {
                PictureGet.c = PictureGet(context)
            }
            PictureGet.c.a(PictureGet.d).forEach {
                val date = it.e.let { time ->
                    TimeUtils.date2String(Date(time), "yyyy-MM-dd")
                }
                // Unlike audio and video, pictures use the name field as their title. The size is
                // widened with toLong, and the uri is parsed from a string.
                val name = it.a
                val size = it.c.toLong()
                val path = it.b
                val uri = Uri.parse(it.d)
                val type = MediaType.IMAGE
                val contentType = ContentType.CONTENT
                val fm = MideaFileModel(
                    titleName = name,
                    fileSize = size,
                    filePath = path,
                    fileUri = uri,
                    mimeType = "image/",
                    mediaType = type,
                    contentType = contentType
                )
                // Same change-of-day check as for audio: a TITLE row goes in before the first
                // picture of each new day string.
                if (newData != date) {
                    newData = date
                    files.add(
                        MideaFileModel(
                            titleName = date,
                            contentType = ContentType.TITLE
                        )
                    )
                }
                files.add(fm)
            }

            files

        }

    }


    /**
     * Same day-grouped layout, for videos; rows are grouped by date, the day of each item.
     */
    suspend fun loadVideoFiles(): Result<MutableList<MideaFileModel>> {


        val files: MutableList<MideaFileModel> = mutableListOf()
        return runCatching {
            var newData: String = ""
            val context = getAppContext()
            // Same lazy creation as for audio, on VideoGet.c.
            if (VideoGet.c == null) {
                VideoGet.c = VideoGet(context)
            }
            VideoGet.c.a(VideoGet.d).forEach {
                val date = it.e.let { time ->
                    TimeUtils.date2String(Date(time), "yyyy-MM-dd")
                }
                // The title is an mm:ss string formatted from it.b, while grouping uses the
                // yyyy-MM-dd string from it.e.
                val timer = it.b.let { time ->
                    TimeUtils.date2String(Date(time), "mm:ss")
                }
                val size = it.c
                val path = it.a
                val uri = Uri.parse(it.d)
                val type = MediaType.VIDEO
                val contentType = ContentType.CONTENT
                val fm = MideaFileModel(
                    titleName = timer,
                    fileSize = size,
                    filePath = path,
                    fileUri = uri,
                    mimeType = "video/",
                    mediaType = type,
                    contentType = contentType
                )

                if (newData != date) {
                    newData = date
                    files.add(
                        MideaFileModel(
                            titleName = date,
                            contentType = ContentType.TITLE
                        )
                    )
                }
                files.add(fm)
            }

            files

        }

    }

    /**
     * Chooses the type by the prefix of the string MediaUtils.a returns for the extension.
     * Anything not starting with image/, audio/ or video/ falls back to FILE.
     */
    fun getMediaType(file: File): MediaType {
        val type = MediaUtils.a(file.extension)

        return when {
            type.startsWith("image/") -> MediaType.IMAGE
            type.startsWith("audio/") -> MediaType.AUDIO
            type.startsWith("video/") -> MediaType.VIDEO
            else -> MediaType.FILE
        }

    }
}
