package com.sytenor.manager.model.type

/**
 * A day or folder title row, or a file row; viewType is the adapters' item view type.
 */
enum class ContentType(val viewType: Int) {
    CONTENT(0),
    TITLE(1),
}
