/*
 * Receives a network result: a status code on success, or a text reason on failure.
 */
package com.sv.event.net

interface Callback {

	fun onSuccess(code: Int)

	fun onFailed(failReason: String)
}
