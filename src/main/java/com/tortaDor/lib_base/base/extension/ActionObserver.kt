/*
 * Wraps a lambda as a LiveData Observer that skips null values, so the action only receives
 * non-null ones.
 */
package com.tortaDor.lib_base.base.extension

import androidx.lifecycle.Observer

class ActionObserver<T>(private val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        value?.let { action.invoke(it) }
    }
}
