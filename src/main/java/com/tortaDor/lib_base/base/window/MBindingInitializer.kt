/*
 * A no-argument function object whose invocation always returns null.
 */
package com.tortaDor.lib_base.base.window

internal class MBindingInitializer : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

}
