package com.sv.event.model

/**
 * Builder holds both values as mutable fields and is a data class, so equals, hashCode and copy
 * cover both.
 */
class InitParams(val baseUrl: String, val secretKey:String) {

    data class Builder(
        var baseUrl: String = "",
        var secretKey: String = ""
    )
}
