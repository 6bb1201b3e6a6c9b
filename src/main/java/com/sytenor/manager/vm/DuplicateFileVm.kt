/*
 * Runs duplicate scans and file deletions on IO coroutines and publishes each outcome through its
 * own LiveData, so a screen observes scan groups and the deleted size separately. Scans come from
 * DuplicateFileUtils while deletion goes through the injected repository, which must be set before
 * either call runs.
 */
package com.sytenor.manager.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sytenor.manager.model.DupGroupModel
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.respository.DuplicateFileRepository
import com.sytenor.manager.utils.DuplicateFileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DuplicateFileVm @Inject constructor() : ViewModel() {
    @Inject
    lateinit var duplicateFileRepository: DuplicateFileRepository

    private val dupListResult = MutableLiveData<Result<List<DupGroupModel>>>()
    val dupListState: LiveData<Result<List<DupGroupModel>>> = dupListResult

    private val deleteResult = MutableLiveData<Result<Long>>()
    val deleteState: LiveData<Result<Long>> = deleteResult
    fun deleteFiles(list: List<FileModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository already returns a Result, so no runCatching wraps this call and its
            // value is posted as is.
            val result = duplicateFileRepository.deleteFilesAndSumSize(list)
            deleteResult.postValue(result)
        }
    }
    fun loadDupList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // fails fast when the repository has not been injected
            duplicateFileRepository
            // Scan exceptions become a failed Result for dupListState instead of ending the
            // coroutine.
            val result = runCatching {
                DuplicateFileUtils.scanDuplicates(context)
            }
            dupListResult.postValue(result)
        }
    }

}
