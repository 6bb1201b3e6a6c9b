package com.sv.event.core

import com.sv.base_params.utils.ParamsTask
import com.sv.event.model.AppEvent
import com.sv.event.model.FlushReason
import java.util.concurrent.TimeUnit

/**
 * On AppEventQueue's executor: queues the event, then flushes at once past
 * FLUSH_THRESHOLD events, or else starts the flush timer (ParamsTask(3)) if none is pending.
 */
class AddEventTask(private val appEvent: AppEvent?) : Runnable {
    override fun run() {
        val collection = AppEventQueue.eventCollection
        synchronized(collection) {
            appEvent?.let { collection.events.add(it) }
        }
        if (collection.events.size > FLUSH_THRESHOLD) {
            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
        } else if (AppEventQueue.flushFuture == null) {
            AppEventQueue.flushFuture =
                AppEventQueue.executor.schedule(ParamsTask(3), FLUSH_PERIOD_SECONDS, TimeUnit.SECONDS)
        }
    }

    companion object {
        const val FLUSH_THRESHOLD = 100
        const val FLUSH_PERIOD_SECONDS = 15L
    }
}
