/*
 * Loads the list that MyAppUtils.getUserApps returns on an IO coroutine and publishes it, or the
 * exception it threw, as a Result through apps.
 */
package com.sytenor.manager.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.sytenor.manager.utils.MyAppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AppVm @Inject constructor() : ViewModel() {

    private val appsLiveData = MutableLiveData<Result<List<AppUtils.AppInfo>>>()
    val apps: LiveData<Result<List<AppUtils.AppInfo>>> = appsLiveData

    fun loadApps(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception from the lookup into a failed Result, so observers
            // get an error value instead of a crashed coroutine.
            val res = runCatching {
                MyAppUtils.getUserApps(context)
            }
            // postValue is required off the main thread; posts made in quick succession may be
            // merged, so observers can see only the latest.
            appsLiveData.postValue(res)
        }
    }
}
