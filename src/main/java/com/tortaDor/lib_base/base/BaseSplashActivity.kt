/*
 * Splash base whose sealed initData starts a Timer that fires every 10 ms and posts showAd to the
 * UI thread. It also posts a main-thread callback after INITIAL_VALUE milliseconds, which cancels
 * the timer and calls navigateNext. Subclasses implement only those two callbacks.
 */
package com.tortaDor.lib_base.base

import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import java.util.Timer
import java.util.TimerTask

abstract class BaseSplashActivity<VB : ViewBinding> : BaseActivity<VB>() {
    private var progress: Int = 0

    companion object {
        const val INITIAL_VALUE = 0
    }

    protected abstract fun showAd()
    protected abstract fun navigateNext()

    final override fun initData() {
        val timerTask = object : TimerTask() {
            override fun run() {
                val targetProgress =
                    Math.min((progress / INITIAL_VALUE.toFloat() * 100).toInt(), 100)
                progress += INITIAL_VALUE
                // TimerTask runs on the timer's own background thread, so showAd is moved onto the
                // UI thread.
                runOnUiThread {
                    showAd()
                }
            }
        }
        val timer = Timer()
        timer.schedule(timerTask, 10L, 10L)
        Handler(Looper.getMainLooper()).postDelayed({
            timer.cancel()
            navigateNext()
        }, INITIAL_VALUE.toLong())
    }
}
