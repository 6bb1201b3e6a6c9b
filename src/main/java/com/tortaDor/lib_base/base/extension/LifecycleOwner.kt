/*
 * Observes LiveData through ActionObserver, tied to the owner's lifecycle and skipping nulls. The
 * second form takes the owner as a parameter and needs its own JVM name, because both compile to
 * the same static signature.
 */
package com.tortaDor.lib_base.base.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, action: (T) -> Unit){
    liveData.observe(this, ActionObserver(action))
}

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    owner.observeLiveData(liveData, action)
}
