package com.sytenor.manager.model.type

/**
 * How a tool sits in the tool grid: one grid cell, or a full-width row.
 */
enum class ToolContentType(val viewType: Int) {
    GIRD(0),
    FULL(1),
}
