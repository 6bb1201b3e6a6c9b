package com.tortaDor.lib_base.base.utils.persistence

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(private val key: String, private val default: Any?) : ReadWriteProperty<Any?, T> {


    companion object {
        /**
         * Both must be assigned before any delegated property is read or written.
         */
        lateinit var persistence: BasePersistence
        lateinit var context: Context
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The default's runtime type picks the read path. The cast is unchecked, so a type
        // mismatch only fails where the value is used.
        return persistence.load(default!!, key) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        persistence.save(value, key)
    }
}
