/*
 * Scans external storage for large files, keeps the last successful scan in memory, and serves
 * filtered views of it and deletion results through LiveData. getLargeFileList must run first,
 * because filterLargeFile reads only the cached largeFiles, which stays empty until a scan
 * succeeds. The scan and every filter post to the same filterResults stream, so observers get the
 * full list and later subsets on one channel. Deletion reports separately on deleteResults.
 */
package com.sytenor.manager.vm

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.FilterType
import com.sytenor.manager.respository.LargeFileRepository
import com.sytenor.manager.utils.DiskUtils
import com.sytenor.manager.utils.MediaUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LargeFileVm @Inject constructor() : ViewModel() {
    @Inject
    lateinit var largeFileRepository: LargeFileRepository

    private val _filterResult = MutableLiveData<Result<List<FileModel>?>>()
    val filterResults: LiveData<Result<List<FileModel>?>> get() = _filterResult

    /**
     * Replaced only by a successful scan; a failed scan keeps the previous list.
     */
    var largeFiles: List<FileModel> = mutableListOf()
        private set
    private val _deleteResult = MutableLiveData<Result<Long>>()

    val deleteResults: LiveData<Result<Long>> get() = _deleteResult
    fun deleteFile(files: List<FileModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; a failed deletion is posted as a failure.
            _deleteResult.postValue(largeFileRepository.deleteFilesAndSumSize(files))
        }
    }

    /**
     * Filters the cached list, not the disk, and always posts success; Others keeps every type
     * that is not image, video or audio, and any other filter value posts the whole list.
     */
    fun filterLargeFile(filter: FilterType) {
        viewModelScope.launch {
            largeFiles.run {
                when (filter) {
                    FilterType.Image -> filter { it.type == MediaUtil.FILE_TYPE.TYPE_IMAGE }
                    FilterType.Video -> filter { it.type == MediaUtil.FILE_TYPE.TYPE_VIDEO }
                    FilterType.Audio -> filter { it.type == MediaUtil.FILE_TYPE.TYPE_AUDIO }
                    FilterType.Others -> filter { it.type != MediaUtil.FILE_TYPE.TYPE_IMAGE && it.type != MediaUtil.FILE_TYPE.TYPE_VIDEO && it.type != MediaUtil.FILE_TYPE.TYPE_AUDIO }
                    else -> this
                }
            }.run { _filterResult.postValue(Result.success(this)) }
        }
    }


    fun getLargeFileList() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // runCatching turns an exception thrown by the scan into a failed Result, which is
            // posted like a success.
            val result = largeFileRepository.run {
                runCatching {
                    DiskUtils.findLargeFiles(Environment.getExternalStorageDirectory().absolutePath)
                }
            }
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            // A 1200 ms scan waits another 1800 ms; a 4000 ms scan waits 0 ms.
            val desiredDuration = 3000L
            // keep the scan visible for at least the desired duration
            val delayTime = if (duration > desiredDuration) 0L else desiredDuration - duration
            delay(delayTime)
            if (result.isSuccess) {
                largeFiles = result.getOrNull()?.toMutableList() ?: mutableListOf()
            }
            _filterResult.postValue(result)
        }
    }
}
