package com.sv.event.model

/**
 * Reason for flushing events.
 */
enum class FlushReason {
    /** Explicit call to flush. */
    EXPLICIT,

    /** Timer based flush. */
    TIMER,

    /**
     * Ordinals follow declaration order, so reordering changes any ordinal-based value.
     */
    SESSION_CHANGE,

    EVENT_THRESHOLD,

    /** Flush immediately */
    IMMEDIATELY,

    INSTALL
}
