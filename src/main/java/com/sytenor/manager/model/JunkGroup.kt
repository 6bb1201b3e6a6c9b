/*
 * Groups FileModel entries under a JunkGroupType, with mutable expanded and checked flags.
 * Equality covers all four fields, and through list equality it also covers each entry's own
 * checked flag.
 */
package com.sytenor.manager.model

import com.sytenor.manager.model.type.JunkGroupType

class JunkGroup(
    val junkGroupType: JunkGroupType,
    val list: List<FileModel>,
    var expanded: Boolean = false,
    var checked: Boolean = false,
) {
    override fun toString(): String =
        "JunkGroup(junkGroupType=$junkGroupType, list=$list, isExpand=$expanded, isCheck=$checked)"

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is JunkGroup -> return false
            junkGroupType != other.junkGroupType -> return false
            list != other.list -> return false
            expanded != other.expanded -> return false
            checked != other.checked -> return false
        }
        return true
    }

    /**
     * Like equals, the hash changes when expanded or checked flips, so a group should not be
     * changed while it is held in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = junkGroupType.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }
}
