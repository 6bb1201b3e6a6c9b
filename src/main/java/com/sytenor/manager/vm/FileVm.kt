/*
 * Loads lists of MideaFileModel entries on the IO dispatcher and publishes them through one
 * LiveData, files, using postValue because the work runs off the main thread. Each list comes
 * either from FileRespository (downloads, pictures, audio, video) or from reading a directory on
 * disk directly. Every loader writes the same LiveData, so whichever call finishes last decides
 * what observers see. All work runs in viewModelScope and is cancelled when the ViewModel is
 * cleared.
 */
package com.sytenor.manager.vm

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.codeboy.mediafacer.utils.MediaUtils
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.model.type.ContentType
import com.sytenor.manager.model.type.MediaType
import com.sytenor.manager.respository.FileRespository
import com.tortaDor.lib_base.base.init.getAppContext
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FileVm @Inject constructor() : ViewModel() {

    @Inject
    lateinit var fileRespository: FileRespository

    /**
     * Holds the latest list posted by any loader; files refers to this same object.
     */
    private val mutableFiles  = MutableLiveData<List<MideaFileModel>>()
    val files = mutableFiles

    /**
     * A failure from getDownloadFiles is dropped without logging, so observers keep the previous
     * list.
     */
    fun getDownloads(){
        viewModelScope.launch(Dispatchers.IO) {
            fileRespository.getDownloadFiles().onSuccess {
                mutableFiles.postValue(it)
            }
        }
    }

    /**
     * Posts a listing of filePath with one TITLE entry for the directory itself, followed by one
     * CONTENT entry per child in whatever order listFiles returns.
     */
    fun getExploreFiles(filePath:String) {
        viewModelScope.launch(Dispatchers.IO) {
            fileRespository
            runCatching {
                // If listFiles returns null, for example for an unreadable directory, the list
                // holds only the title entry.
                val files = mutableListOf<MideaFileModel>()
                val dirFile = File(filePath)
                // The title shows the path with the storage root replaced, so
                // /storage/emulated/0/Download becomes Internal Storage/Download. parentPath is
                // empty only at the external storage root, which marks that there is no level
                // above it. Child directories get no fileUri and MediaType.DIRECTORY, while child
                // files get a fileUri and a media type from fileRespository.getMediaType.
                LogUtils.a("dirFilePath==>"+dirFile.path)
                LogUtils.a("dirFilePath123==>"+dirFile.path.replace("/storage/emulated/0","Internal Storage"))
                // 确保filePath是一个目录
                if (dirFile.isDirectory) {
                    //当前目录标题
                    files.add(
                            MideaFileModel(
                                    titleName = dirFile.path.replace("/storage/emulated/0","Internal Storage"),
                                    filePath =dirFile.path,
                                    parentPath = if (dirFile.path==Environment.getExternalStorageDirectory().absolutePath) "" else dirFile.parent!!,
                                    mediaType = MediaType.DIRECTORY,
                                    contentType = ContentType.TITLE
                            )
                    )
                    //文件
                    dirFile.listFiles()?.forEach { file ->
                        files.add(if (file.isDirectory)
                                MideaFileModel(
                                        titleName = file.name,
                                        fileSize = file.length(),
                                        filePath =file.absolutePath,
                                        parentPath = file.parent,
                                        fileUri = null,
                                        mimeType = MediaUtils.a(file.extension),
                                        mediaType = MediaType.DIRECTORY,
                                        contentType = ContentType.CONTENT
                                )
                        else
                            MideaFileModel(
                                    titleName = file.name,
                                    fileSize = file.length(),
                                    filePath =file.absolutePath,
                                    parentPath = file.parent,
                                    fileUri = MediaUtils.b(getAppContext(),file),
                                    mimeType = MediaUtils.a(file.extension),
                                    mediaType = fileRespository.getMediaType(file),
                                    contentType = ContentType.CONTENT
                            ))
                    }
                }else{
                    // runCatching catches this exception and any other thrown here and routes it
                    // to onFailure, so files keeps its old value.
                    throw Exception("this is not directory")
                }
                files
            }.onSuccess {
                mutableFiles.postValue(it)
            }.onFailure {
                LogUtils.a("expore==>请求出错了..==>"+it)
            }
        }
    }

    /**
     * IMAGE and AUDIO map to their own loaders, and every other category, not only VIDEO, falls
     * through to loadVideoFiles. Because the when is an expression, onSuccess and onFailure apply
     * to whichever Result it returns.
     */
    fun getFileByType(categoriesType: CategoriesType){
        viewModelScope.launch(Dispatchers.IO) {
            when(categoriesType){
                CategoriesType.IMAGE ->{
                    fileRespository.loadPictureFiles()
                }
                CategoriesType.AUDIO ->{
                    fileRespository.loadAudioFiles()
                }
                else ->{
                    fileRespository.loadVideoFiles()
                }
            }.onSuccess {
                mutableFiles.postValue(it)
            }.onFailure {
                LogUtils.a(categoriesType.title+"==>请求出错了..==>"+it)
            }
        }
    }

    /**
     * Same result as getFileByType(CategoriesType.IMAGE), except that failures are not logged.
     */
    fun getImage(){
        viewModelScope.launch(Dispatchers.IO) {
            fileRespository.loadPictureFiles().onSuccess {
                mutableFiles.postValue(it)
            }
        }
    }

    /**
     * Same result as getFileByType(CategoriesType.AUDIO), except that failures are not logged.
     */
    fun getAudio(){
        viewModelScope.launch(Dispatchers.IO) {
            fileRespository.loadAudioFiles().onSuccess {
                mutableFiles.postValue(it)
            }
        }
    }

    /**
     * Same result as getFileByType(CategoriesType.VIDEO), except that failures are not logged.
     */
    fun getVideo(){
        viewModelScope.launch(Dispatchers.IO) {
            fileRespository.loadVideoFiles().onSuccess {
                mutableFiles.postValue(it)
            }
        }
    }
}
