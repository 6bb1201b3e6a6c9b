package com.tortaDor.lib_base.base.init

import android.content.Context

/**
 * Kotlin callers' getter for [appContext]; a file of its own, as the property's JVM getter in
 * AndroidInit.kt has the same name.
 */
fun getAppContext(): Context = appContext
