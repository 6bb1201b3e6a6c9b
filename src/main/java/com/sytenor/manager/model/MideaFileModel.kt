/*
 * Describes a media entry by title, size, file and parent paths, description, Uri, MIME type,
 * media type and content type. Only titleName and contentType are required. The rest default to
 * 0L, empty strings or null. equals compares every property, and hashCode combines the same
 * properties with the 31 multiplier, so equal instances always hash alike.
 */
package com.sytenor.manager.model

import android.net.Uri

import com.sytenor.manager.model.type.ContentType
import com.sytenor.manager.model.type.MediaType

/**
 * MideaFileModel 类用于表示文件的相关信息。
 *
 * @property titleName 名称。
 * @property fileSize 文件的大小。
 * @property filePath 文件的路径。
 * @property parentPath 上级路径。
 * @property description 描述。
 * @property fileUri 文件的 Uri。
 * @property mimeType 文件的 MIME 类型。
 * @property mediaType 媒体类型。
 * @property contentType 内容类型。
 */
class MideaFileModel(
    val titleName: String,
    val fileSize: Long = 0L,
    val filePath: String = "",
    val parentPath: String = "",
    val description: String = "",
    val fileUri: Uri? = null,
    val mimeType: String = "",
    val mediaType: MediaType? = null,
    val contentType: ContentType,
) {
    /**
     * The checks run in declaration order and return false at the first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MideaFileModel) return false
        if (titleName != other.titleName) return false
        if (fileSize != other.fileSize) return false
        if (filePath != other.filePath) return false
        if (parentPath != other.parentPath) return false
        if (description != other.description) return false
        if (fileUri != other.fileUri) return false
        if (mimeType != other.mimeType) return false
        if (mediaType != other.mediaType) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + parentPath.hashCode()
        result = 31 * result + description.hashCode()
        // The nullable fileUri and mediaType add 0 when null. Two entries that both lack them can
        // still hash and compare equal.
        result = 31 * result + (fileUri?.hashCode() ?: 0)
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String = "MideaFileModel(titleName=${titleName}, fileSize=${fileSize}, filePath=${filePath}, parentPath=${parentPath}, description=${description}, fileUri=${fileUri}, mineType=${mimeType}, mediaType=${mediaType}, contentType=${contentType})"
}
