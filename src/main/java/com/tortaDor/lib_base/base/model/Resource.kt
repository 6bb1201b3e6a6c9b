/*
 * Models a result as Success, Failure or Loading. None of the three carries data, and toString
 * prints a fixed label for each.
 */
package com.tortaDor.lib_base.base.model

sealed class Resource<out T> {
    class Success<out T> : Resource<T>()

    class Failure<out T> : Resource<T>()

    class Loading<out T> : Resource<T>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=null]"
            is Failure<*> -> "Failure[exception=null]"
            is Loading<*> -> "Loading"
        }
    }
}
