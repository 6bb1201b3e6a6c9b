/*
 * Tracks one session with its id, start time, last event time and whether it resumed from
 * background, and can save these values to preferences.
 */
package com.sv.event.model

import com.sv.event.utils.SpUtils
import java.util.UUID

class SessionInfo(val sessionId: UUID, val sessionStartTime:Long, var sessionLastEventTime:Long ,var isResumeFromBackground:Boolean){
    /**
     * A fresh session: a new random id, starting now, with last event time 0 and not resumed from
     * background.
     */
    constructor():this(UUID.randomUUID(), System.currentTimeMillis(), 0,  false)
    /**
     * Writes four keys through SpUtils.put. Note that the argument order is value first, then key.
     * The id is stored as a string, and the two times are stored as longs under the
     * last_session_info keys.
     */
    fun persist(){
        SpUtils.put(sessionId.toString(), "session_id")
        SpUtils.put(isResumeFromBackground, "is_resume_from_background")
        SpUtils.put(sessionStartTime, "last_session_info_start_time")
        SpUtils.put(sessionLastEventTime,  "last_session_info_end_time")
    }

    override fun toString(): String {
        return "SessionInfo(sessionId=$sessionId, sessionStartTime=$sessionStartTime, sessionLastEventTime=$sessionLastEventTime, isResumeFromBackground=$isResumeFromBackground)"
    }

    /**
     * Equality and the hash both cover the mutable sessionLastEventTime and
     * isResumeFromBackground, so updating either one changes the hash of a stored instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false

        if (sessionId != other.sessionId) return false
        if (sessionStartTime != other.sessionStartTime) return false
        if (sessionLastEventTime != other.sessionLastEventTime) return false
        if (isResumeFromBackground != other.isResumeFromBackground) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + sessionStartTime.hashCode()
        result = 31 * result + sessionLastEventTime.hashCode()
        result = 31 * result + (if (isResumeFromBackground) 1 else 0)
        return result
    }

    companion object


}
