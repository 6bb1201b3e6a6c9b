/*
 * Stores the application in the shared appContext before initSdk runs, so subclass SDK setup can
 * already read it.
 */
package com.tortaDor.lib_base.base

import android.app.Application
import com.tortaDor.lib_base.base.init.appContext

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        initSdk()
    }

    protected abstract fun initSdk()

    final override fun onTerminate() {
        super.onTerminate()
    }
}
