/*
 * Maps an integer source code to a short label: 2, 3 and 4 all give "topnotice", and any value
 * outside 0 to 6 gives "unknown".
 */
package com.sytenor.manager.utils

object FromUtils {

    fun getFromName(from: Int): String {
        return when (from) {

            0 -> "main"
            1 -> "noticebar"
            2,3,4 -> "topnotice"
            5 -> "front"
            6 -> "noticepop"
            else -> "unknown"
        }
    }
}
