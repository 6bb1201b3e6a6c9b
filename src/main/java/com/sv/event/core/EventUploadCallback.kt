/*
 * Handles a batch upload result: code 0 only logs success, while any other code or a failure
 * writes the same events back to the disk cache with the error reason.
 */
package com.sv.event.core

import com.sv.event.model.AppEvent
import com.sv.event.net.Callback
import com.sv.event.utils.LogUtils

/**
 * handle event callback
 */
class EventUploadCallback(private val events: List<AppEvent>) : Callback {
    override fun onSuccess(code: Int) {
        if (code != 0) {
            AppEventStore.storeFailedEvents("error json code $code", events)
        } else {
            LogUtils.logDebug("events upload success")
        }
    }

    override fun onFailed(failReason: String) {
        AppEventStore.storeFailedEvents(failReason, events)
    }
}
