package com.tortaDor.lib_base.base

// Not referenced; invoking it always fails because no owner is supplied.
private class ViewModelOwnerProducer : Function0<Nothing> {
    /**
     * The return type is Nothing, so this can never return normally.
     */
    override fun invoke(): Nothing = throw NullPointerException("owner")
}
