/*
 * Holds shared InitParams, built on first access from a new Builder's baseUrl and secretKey.
 */
package com.sv.event.core

import com.sv.event.model.InitParams

/**
 * init event params
 */
object EventHelper {
    var params: InitParams

    init {
        val builder = InitParams.Builder()
        params = InitParams(builder.baseUrl, builder.secretKey)
    }
}
