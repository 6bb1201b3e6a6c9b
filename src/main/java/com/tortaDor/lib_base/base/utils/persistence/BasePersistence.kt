/*
 * Contract for saving a named value and loading it back, with a default to fall back on.
 */
package com.tortaDor.lib_base.base.utils.persistence

interface BasePersistence {
    fun save(value: Any?, name: String)
    fun load(default: Any?, name: String): Any
}
