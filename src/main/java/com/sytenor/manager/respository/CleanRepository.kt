package com.sytenor.manager.respository

import com.sytenor.manager.model.FileModel
import java.io.File

open class CleanRepository {
    /**
     * Returns the summed size of all entries; any thrown exception turns the whole result into a
     * failure.
     */
    suspend fun deleteFilesAndSumSize(checkList: MutableList<FileModel>): Result<Long> {
        return runCatching {
            checkList.sumOf {
                return@sumOf it.size.also { _ ->
                    it.path?.let { path ->
                        val file = File(path)
                        file.delete()
                    }
                }
            }
        }
    }
}
