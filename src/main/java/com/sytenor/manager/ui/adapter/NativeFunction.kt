/*
 * Holds the data each NativeContentAdapter row hands to NativePageAdapter.
 */
package com.sytenor.manager.ui.adapter

data class NativeFunction(
    val list: List<Any>,
    val nativePlacementId: String,
    val junkSize: Long = 0L,
    val nativeSize: Int = 1,
)
