package com.sv.event.core

/**
 * upload hook: returning false keeps the batch from being sent
 */
interface Action {
    fun actionBeforeUpload(): Boolean = true
}
