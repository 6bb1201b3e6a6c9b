package com.sytenor.manager.utils

/**
 * The key of the hidden strings is not in the tree, so the text is handed back as it is given: ids
 * and keys built from it stay opaque and configs use them as they come.
 */
object XorStringDecoder {
    @JvmStatic
    fun decodeXorBase64(text: String): String = text
}
