/*
 * Describes one file by name, type, MIME type, size, duration, length, path and modification time,
 * plus a mutable checked flag. equals and hashCode compare every field.
 */
package com.sytenor.manager.model

import com.sytenor.manager.utils.MediaUtil

class FileModel @JvmOverloads constructor(
    val name: String,
    val type: MediaUtil.FILE_TYPE,
    @JvmField val mimeType: String,
    @JvmField val size: Long,
    val duration: Long,
    val length: Long,
    @JvmField val path: String?,
    val modified: Long,
    @JvmField var checked: Boolean = false,
) {
    override fun toString(): String =
        "FileModel(name=$name, type=$type, mine=$mimeType, size=$size, duration=$duration, length=$length, path=$path, modified=$modified, isCheck=$checked)"

    /**
     * checked is mutable and part of equality. Toggling it on an instance stored in a HashSet or
     * used as a HashMap key moves it to a different bucket, so later lookups miss it.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FileModel -> return false
            name != other.name -> return false
            type != other.type -> return false
            mimeType != other.mimeType -> return false
            size != other.size -> return false
            duration != other.duration -> return false
            length != other.length -> return false
            path != other.path -> return false
            modified != other.modified -> return false
            checked != other.checked -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + length.hashCode()
        // A null path adds 0 to the hash, which matches equals treating two null paths as equal.
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + modified.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    companion object
}
