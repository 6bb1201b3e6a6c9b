/*
 * Data class pairing a ToolType with a Long size.
 */
package com.sytenor.manager.model

import com.sytenor.manager.model.type.ToolType

data class CleanResult(
    val type: ToolType,
    val size: Long,
)
