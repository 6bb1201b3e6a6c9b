/*
 * Holds a list of FileModel entries. equals and hashCode use both group and list, but group is
 * always "0", so in practice only the list contents decide equality.
 */
package com.sytenor.manager.model

class DupGroupModel(
    val list: List<FileModel>,
) {
    val group = "0"
    override fun toString(): String = "DupGroupModel(group=${group}, list=${list})"

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is DupGroupModel -> return false
            group != other.group -> return false
            list != other.list -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }
}
