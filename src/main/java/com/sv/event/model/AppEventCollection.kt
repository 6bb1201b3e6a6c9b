package com.sv.event.model

/**
 * events waiting for the next flush
 */
class AppEventCollection {
    val events: MutableList<AppEvent> = mutableListOf()

    /**
     * Returns the events and empties the collection.
     */
    @Synchronized
    fun drain(): List<AppEvent> {
        val drained = ArrayList(events)
        events.clear()
        return drained
    }
}
