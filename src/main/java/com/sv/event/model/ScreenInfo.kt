/*
 * Describes one displayed screen: a random id and the start time fixed at construction, plus
 * mutable name, title and uri and the id, name and title of the previous screen.
 */
package com.sv.event.model

import java.util.UUID

class ScreenInfo {
    val screenId: UUID
    var name: String
    var title: String
    var uri: String
    val startTime: Long
    var preId: UUID? = null
    var preName: String
    var preTitle: String

    init {
        screenId = UUID.randomUUID()
        name = ""
        title = ""
        uri = ""
        startTime = System.currentTimeMillis()
        preName = ""
        preTitle = ""
    }

    override fun toString(): String {
        return "ScreenInfo(id=$screenId, name=$name, title=$title, uri=$uri, startTime=$startTime, preId=$preId, preName=$preName, preTitle=$preTitle)"
    }

    /**
     * Compares every field, including the random screenId. Two separately constructed instances
     * therefore differ in practice even when all the other fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenInfo) return false

        if (screenId != other.screenId) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (uri != other.uri) return false
        if (startTime != other.startTime) return false
        if (preId != other.preId) return false
        if (preName != other.preName) return false
        if (preTitle != other.preTitle) return false

        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 pattern, and a null preId adds 0. The hash
     * depends on mutable fields, so changing one after the object is put in a hashed set or map
     * makes it impossible to find there.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (preId?.hashCode() ?: 0)
        result = 31 * result + preName.hashCode()
        result = 31 * result + preTitle.hashCode()
        return result
    }
}
