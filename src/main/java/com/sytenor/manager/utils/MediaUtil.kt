/*
 * Sorts MIME types into coarse file kinds and lists the device's images or videos from MediaStore
 * as FileModel rows, classifying each row through getFileType.
 */
package com.sytenor.manager.utils

import android.content.Context
import android.provider.MediaStore
import com.sytenor.manager.model.FileModel

object MediaUtil {

    enum class FILE_TYPE {
        TYPE_FOLDER,
        TYPE_IMAGE,
        TYPE_VIDEO,
        TYPE_AUDIO,
        TYPE_ZIP,
        TYPE_OTHER,
    }

    enum class SCAN_TYPE {
        FILE_IMAGE,
        FILE_VIDEO,
    }

    /**
     * By the MIME type's prefix; an unknown or missing type is TYPE_OTHER.
     */
    @JvmStatic
    fun getFileType(mimeType: String?): FILE_TYPE = when {
        mimeType == null -> FILE_TYPE.TYPE_OTHER
        // Prefix matching makes any subtype count, e.g. image/png is TYPE_IMAGE; only the exact
        // string application/zip is TYPE_ZIP.
        mimeType.startsWith("image/") -> FILE_TYPE.TYPE_IMAGE
        mimeType.startsWith("video/") -> FILE_TYPE.TYPE_VIDEO
        mimeType.startsWith("audio/") -> FILE_TYPE.TYPE_AUDIO
        mimeType == "application/zip" -> FILE_TYPE.TYPE_ZIP
        else -> FILE_TYPE.TYPE_OTHER
    }

    /**
     * The images or videos MediaStore knows, with their MIME type, size and path.
     */
    @JvmStatic
    fun scanFiles(context: Context, scanType: SCAN_TYPE): ArrayList<FileModel> {
        val uri = if (scanType == SCAN_TYPE.FILE_IMAGE) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The projection order fixes the indexes read below: 0 name, 1 MIME type, 2 size, 3
        // duration, 4 path, 5 modified time.
        val columns = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED
        )
        val list = ArrayList<FileModel>()
        // A null cursor leaves the list empty; use closes the cursor even if reading a row throws.
        context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val mimeType = cursor.getString(1) ?: ""
                // DATE_MODIFIED is in seconds, so it is scaled to milliseconds, e.g. 1,000 becomes
                // 1,000,000. A missing name or MIME type becomes an empty string, and an empty
                // MIME type classifies as TYPE_OTHER.
                list.add(
                    FileModel(
                        cursor.getString(0) ?: "", getFileType(mimeType), mimeType, cursor.getLong(2),
                        cursor.getLong(3), 0L, cursor.getString(4), cursor.getLong(5) * 1000
                    )
                )
            }
        }
        return list
    }
}
