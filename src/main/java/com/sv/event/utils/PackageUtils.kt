/*
 * Reports whether the running app was built debuggable.
 */
package com.sv.event.utils

import android.content.Context
import android.content.pm.ApplicationInfo

object PackageUtils {

    /**
     * Tests FLAG_DEBUGGABLE in the app's own ApplicationInfo. If the lookup throws, the stack
     * trace is printed and the result is false.
     */
    fun isDebuggable(context: Context): Boolean {
        try{
            return 0 != context.packageManager.getApplicationInfo(context.packageName, 0)
                .flags and ApplicationInfo.FLAG_DEBUGGABLE
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

}
