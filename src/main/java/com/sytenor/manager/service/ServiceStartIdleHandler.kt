/*
 * Idle callback that starts FixService the first time its message queue goes idle, as a foreground
 * service on API 26 and later and as a plain service below. queueIdle returns false, so it runs
 * once and is removed.
 */
package com.sytenor.manager.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.MessageQueue

import androidx.core.content.ContextCompat

import com.tortaDor.lib_base.base.init.getAppContext

class ServiceStartIdleHandler(val context: Context) :
    MessageQueue.IdleHandler {

    fun startService() {
        try {
            val startIntent = Intent(context, FixService::class.java)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(getAppContext(), startIntent)
            } else
                getAppContext().startService(startIntent)
            //start fix service

        } catch (exception: java.lang.Exception) {
            // Start failures are printed and dropped.
            exception.printStackTrace()
        }
    }

    override fun queueIdle(): Boolean {

        startService()

        return false
    }
}
