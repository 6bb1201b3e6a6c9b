/*
 * Each function wraps one value in a cold Flow; block runs again on every collection and emits
 * exactly once.
 */
package com.tortaDor.lib_base.base.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> toFlowSync(block: () -> T): Flow<T> = flow {
    emit(block())
}


fun <T> toFlowAsync(block: suspend () -> T): Flow<T> = flow {
    emit(block())
}
