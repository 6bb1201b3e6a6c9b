/*
 * Batches app events and uploads them. Added events pass through a single-thread executor; flush
 * merges the disk cache into the in-memory collection, drains it and hands the batch to
 * sendEvents, which resets the collection and dispatches an upload whose callback writes failed
 * batches back to disk.
 */
package com.sv.event.core

import com.sv.base_params.utils.ConfigHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.net.HttpRequestHelper
import com.sv.event.utils.LogUtils
import app.dispatch.RunnableDispatcher
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * event queue
 */
object AppEventQueue {
    private var uuid: UUID? = null
    private val action = object : Action {}
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var flushFuture: ScheduledFuture<*>? = null

    /**
     * Volatile so a collection swapped in by sendEvents is seen by every thread at once.
     */
    @Volatile
    var eventCollection: AppEventCollection = AppEventCollection()

    fun addEvent(appEvent: AppEvent?) {
        LogUtils.logDebug("add appEvent:$appEvent")
        // Runs on the single-thread executor, so queued events are handled one by one in the order
        // added.
        executor.execute(AddEventTask(appEvent))
    }

    fun flush(flushReason: FlushReason) {
        //read event from cache file
        val events = AppEventStore.loadEvents()
        // Local copy keeps the lock and addAll on one object even if sendEvents replaces the field
        // meanwhile.
        val collection = eventCollection
        synchronized(collection) {
            collection.events.addAll(events)
        }

        val appEvents = eventCollection.drain()
        sendEvents(flushReason, appEvents)
    }

    fun sendEvents(flushReason: FlushReason, appEvents: List<AppEvent>) {
        LogUtils.logDebug(
            String.format(
                Locale.ENGLISH,
                "Flushing %d events due to %s.",
                appEvents.size,
                flushReason
            )
        )

        //clean list
        eventCollection = AppEventCollection()

        val url =  "app/e"
        val uploadCallback = EventUploadCallback(appEvents)

        // When this returns false the drained batch is not uploaded.
        if(!action.actionBeforeUpload()){
           return
        }

        if (appEvents.isNotEmpty()) {
            // With the flag false (default true), only cat 1 events go out: cats [1, 2, 1] upload
            // two, and a batch with no cat 1 event uploads nothing.
            if (!ConfigHelper.getDefaultConfig().optBoolean("is_upload_all_event", true)) {
                val events = appEvents.filter {
                    it.cat == 1
                }
                if (events.isNotEmpty()) {
                    HttpRequestHelper.executor.execute(
                        RunnableDispatcher(
                            uploadCallback,
                            url,
                            3,
                            events
                        )
                    )
                }
            } else {
                HttpRequestHelper.executor.execute(
                    RunnableDispatcher(
                        uploadCallback,
                        url,
                        3,
                        appEvents
                    )
                )
            }
        }
    }
}
