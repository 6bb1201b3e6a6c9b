package com.sytenor.manager.respository

import com.sytenor.manager.model.FileModel
import java.io.File

open class CleanRepository {
    /**
     * Returns the summed size of the entries whose file was deleted; any thrown exception turns
     * the whole result into a failure.
     */
    suspend fun deleteFilesAndSumSize(checkList: List<FileModel>): Result<Long> {
        return runCatching {
            checkList.sumOf {
                val deleted = it.path?.let { path ->
                    val file = File(path)
                    file.delete()
                } ?: false
                if (deleted) it.size else 0L
            }
        }
    }
}
