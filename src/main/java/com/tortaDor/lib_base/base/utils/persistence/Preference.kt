package com.tortaDor.lib_base.base.utils.persistence

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {


    companion object {
        /**
         * SharedPreferences through SpPersistence unless the app sets another; context must be
         * assigned before it is read.
         */
        var persistence: BasePersistence = SpPersistence()
        lateinit var context: Context
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The default's runtime type picks the read path. The cast is unchecked, so a type
        // mismatch only fails where the value is used.
        return persistence.load(default, key) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        persistence.save(value, key)
    }
}
