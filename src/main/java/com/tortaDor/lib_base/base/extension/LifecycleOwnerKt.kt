package com.tortaDor.lib_base.base.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun <T> LifecycleOwner.observeLiveData(liveData: MutableLiveData<T>, action: (T) -> Unit){
    // LiveData removes this observer when the owner is destroyed.
    liveData.observe(this, ActionObserver(action))
}
