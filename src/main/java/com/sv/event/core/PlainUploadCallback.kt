/*
 * Handles results for uploads with no tracked events: a non-zero code or failure calls
 * storeFailedEvents with an empty list, which rewrites the cache unchanged.
 */
package com.sv.event.core

import com.sv.event.net.Callback
import com.sv.event.utils.LogUtils

class PlainUploadCallback : Callback {
    override fun onSuccess(code: Int) {
        if (code != 0) {
            AppEventStore.storeFailedEvents("error json code $code", listOf())
        } else {
            LogUtils.logDebug("events upload success")
        }
    }

    override fun onFailed(failReason: String) {
        AppEventStore.storeFailedEvents(failReason, listOf())
    }
}
