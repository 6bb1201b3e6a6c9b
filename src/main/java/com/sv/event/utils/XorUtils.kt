package com.sv.event.utils

object XorUtils {
    /**
     * XORs data in place with the key's UTF-8 bytes, repeating the key over the data.
     */
    fun xor(key: String, data: ByteArray) {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        for (i in data.indices) {
            data[i] = (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
    }
}
