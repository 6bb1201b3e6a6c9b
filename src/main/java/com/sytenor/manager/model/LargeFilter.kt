/*
 * A filter choice of FilterType, defaulting to All, with a selected flag. equals and hashCode both
 * use the mutable type and selected.
 */
package com.sytenor.manager.model

class LargeFilter(var type: FilterType = FilterType.All) {
    /**
     * selected is not a constructor parameter, so every new instance starts unselected.
     */
    var selected = false

    override fun toString(): String = "LargeFilter(type=$type, isSelect=$selected)"

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is LargeFilter -> return false
            type != other.type -> return false
            selected != other.selected -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }
}
