/*
 * Runs junk scanning and deletion on the IO dispatcher and posts each outcome as a Result to its
 * own LiveData, so observers see failures as well as successes. A scan covers the whole external
 * storage root through DiskUtils.scanJunkFiles. Deletion posts the Result of
 * deleteFilesAndSumSize.
 */
package com.sytenor.manager.vm

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sytenor.manager.model.FileModel
import com.sytenor.manager.model.JunkGroup
import com.sytenor.manager.respository.JunkRepository
import com.sytenor.manager.utils.DiskUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class JunkVm @Inject constructor() : ViewModel() {

    @Inject
    lateinit var junkRepository: JunkRepository

    val mutableJunkGroup = MutableLiveData<Result<List<JunkGroup>>>()
    val junkGroup = mutableJunkGroup

    val mutableDeleteResult = MutableLiveData<Result<Long>>()
    val deleteResult = mutableDeleteResult

    fun deleteFile(files: List<FileModel>){
        viewModelScope.launch(Dispatchers.IO){
            mutableDeleteResult.postValue(junkRepository.deleteFilesAndSumSize(files))
        }
    }

    fun getJunkGroup(){
        viewModelScope.launch(Dispatchers.IO){
            junkRepository
            // runCatching turns a scan exception into a failed Result that is posted rather than
            // thrown.
            val junk = runCatching {
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                DiskUtils.scanJunkFiles(absolutePath)
            }
            mutableJunkGroup.postValue(junk)
        }
    }
}
