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
     * Walks the tree depth first; directories themselves are never added, only the files found
     * beneath them.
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
                // Size in KB for the description, e.g. 2048 bytes gives 2.00 KB; a negative length
                // shows as -1.00.
                val sizeKb = if (it.length() < 0) -1.0 else it.length() / 1024.0
                // Description is the formatted modification time, a space, then the size;
                // String.format uses the default locale's decimal separator.
                val date =
                    TimeUtils.a(dateformat, date1) + " " + String.format("%.2f KB", sizeKb)
                fileList.add(
                    MideaFileModel(
                        name = it.name,
                        size = it.length(),
                        path = it.absolutePath,
                        dir = it.parent,
                        desc = date,
                        key = MediaUtils.b(getAppContext(), it),
                        fileMimeType = MediaUtils.a(it.extension),
                        type = mediaType,
                        contentType = ContentType.CONTENT
                    )
                )
            }
        }

        return fileList
    }


    suspend fun getDownloadFiles(): Result<List<MideaFileModel>> {
        // The Downloads path is resolved before runCatching, so an exception here is thrown rather
        // than returned as a failure.
        val document = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath
        return runCatching {
            getAllFilesByDir(document)
        }
    }

    /**
     * Builds a flat list where a TITLE row for each day precedes that day's audio rows.
     */
    suspend fun loadAudioFiles(): Result<MutableList<MideaFileModel>> {

        val files: MutableList<MideaFileModel> = mutableListOf()
        return runCatching {
            //define new date
            var newData: String = ""
            val context = getAppContext()
            // The shared instance is created on first use only and reused by later calls.
            if (AudioGet.c == null) {
                AudioGet.c = AudioGet(context)
            }
            AudioGet.c.a(AudioGet.d).forEach {
                //handle date
                val date = it.e.let { time ->
                    TimeUtils.a("yyyy-MM-dd", Date(time))
                }
                //handle time
                val timer = it.d.let { time ->
                    TimeUtils.a("mm:ss", Date(time))
                }
                val size = it.c
                val title = it.a
                val key = it.b
                val type = MediaType.AUDIO
                val contentType = ContentType.CONTENT

                // Here name holds the mm:ss text, not a file name.
                val fm = MideaFileModel(
                    name = timer,
                    size = size,
                    path = title,
                    key = key,
                    fileMimeType = "audio/",
                    type = type,
                    contentType = contentType
                )

                // a title entry precedes each new day
                if (newData != date) {
                    newData = date
                    files.add(
                        MideaFileModel(
                            name = date,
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
     * Same day-grouped layout as the audio list, for images.
     */
    suspend fun loadPictureFiles(): Result<MutableList<MideaFileModel>> {

        val files: MutableList<MideaFileModel> = mutableListOf()

        return runCatching {
            var newData: String = ""
            val context = getAppContext()
            if (PictureGet.c == null) {
                PictureGet.c = PictureGet(context)
            }
            // Titles follow input order, so only consecutive items with the same day share one
            // title.
            PictureGet.c.a(PictureGet.d).forEach {
                val date = it.e.let { time ->
                    TimeUtils.a("yyyy-MM-dd", Date(time))
                }
                val name = it.a
                val size = it.c.toLong()
                val title = it.b
                val key = Uri.parse(it.d)
                val type = MediaType.IMAGE
                val contentType = ContentType.CONTENT
                val fm = MideaFileModel(
                    name = name,
                    size = size,
                    path = title,
                    key = key,
                    fileMimeType = "image/",
                    type = type,
                    contentType = contentType
                )
                if (newData != date) {
                    newData = date
                    files.add(
                        MideaFileModel(
                            name = date,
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
     * Same day-grouped layout, for videos; rows are grouped by date1, the day of each item.
     */
    suspend fun loadVideoFiles(): Result<MutableList<MideaFileModel>> {


        val files: MutableList<MideaFileModel> = mutableListOf()
        return runCatching {
            var newData: String = ""
            val context = getAppContext()
            if (VideoGet.c == null) {
                VideoGet.c = VideoGet(context)
            }
            VideoGet.c.a(VideoGet.d).forEach {
                val date = TimeUtils.a(
                    "yyyy-MM-dd HH:mm:ss",
                    Date()
                )
                val date1 = it.e.let { time ->
                    TimeUtils.a("yyyy-MM-dd", Date(time))
                }
                val timer = it.b.let { time ->
                    TimeUtils.a("mm:ss", Date(time))
                }
                val size = it.c
                val name = it.a
                val key = Uri.parse(it.d)
                val type = MediaType.VIDEO
                val contentType = ContentType.CONTENT
                // As with audio, name holds the mm:ss text.
                val fm = MideaFileModel(
                    name = timer,
                    size = size,
                    path = name,
                    key = key,
                    fileMimeType = "video/",
                    type = type,
                    contentType = contentType
                )

                if (newData != date1) {
                    newData = date1
                    files.add(
                        MideaFileModel(
                            name = date1,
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
     * Classifies by the extension's MIME prefix; anything not image, audio or video falls back to
     * FILE.
     */
    private fun getMediaType(file: File): MediaType {
        val type = MediaUtils.a(file.extension)

        return when {
            type.startsWith("image/") -> MediaType.IMAGE
            type.startsWith("audio/") -> MediaType.AUDIO
            type.startsWith("video/") -> MediaType.VIDEO
            else -> MediaType.FILE
        }

    }
}
