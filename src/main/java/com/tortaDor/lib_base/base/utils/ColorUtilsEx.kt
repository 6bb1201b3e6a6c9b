/*
 * Declares an empty class that nests an empty ColorCallback interface.
 */
package com.tortaDor.lib_base.base.utils

class ColorUtilsEx {
    interface ColorCallback
}
