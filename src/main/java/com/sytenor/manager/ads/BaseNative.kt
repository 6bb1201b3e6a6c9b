/*
 * Shows native ads into a container by polling an AdNativeManager, which is created on the first
 * loadAd. loopShow starts a coroutine in the last resumed AppCompatActivity's lifecycle scope and
 * checks once a second, for up to 30 passes, for a ready ad. It hands the container, the layout
 * map and a ContainerBindingListener to showNative. containerRef keeps the container that last
 * received a ready ad, so a repeat call for that same container is refused. The companion show
 * always goes through the NativeAd singleton with a fixed layout map.
 */
package com.sytenor.manager.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sytenor.manager.R
import com.sv.base.BaseNative.NativeListener
import com.sv.manager.AdNativeManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseNative {

    abstract fun getPlacementId(): String

    /**
     * Stays null until loadAd runs; loopShow only reads it, so a show before any load triggers a
     * load and hides the container.
     */
    private var nativeManager: AdNativeManager? = null
    var containerRef: WeakReference<FrameLayout>? = null
    private var loopJob: Job? = null

    fun loadAd(activity: Activity, noCache: Boolean, callback: (Boolean) -> Unit) {
        val nativeManager = nativeManager()
        // With noCache false and a ready ad it reports true without loading; otherwise the load
        // result is passed through.
        if (!noCache && nativeManager.hasReadyAd()) {
            callback(true)
            return
        }
        nativeManager.loadNative(activity) { callback(it) }
    }

    private fun nativeManager(): AdNativeManager {
        if (nativeManager == null) {
            nativeManager = AdNativeManager(getPlacementId())
        }
        return nativeManager!!
    }

    /**
     * The lock covers only the setup; the launched coroutine runs later, outside it, and takes the
     * lock again only around showNative.
     */
    @Synchronized
    fun loopShow(
        placement: String,
        container: FrameLayout,
        resIds: java.util.HashMap<Int, Int>,
        isSubUser: Boolean,
        listener: NativeListener
    ) {
        // A container equal to the one that last got a ready ad is rejected with false; the
        // reference is weak, so it stops matching once the view is collected.
        if (container == containerRef?.get()) {
            listener.onResult(false)
            return
        }
        val activity = ActivityLifecycleTracker.lastResumedActivity?.get()
        // Without a resumed AppCompatActivity nothing runs and the listener is never called.
        if (activity is AppCompatActivity) {
            // Cancelling the previous loop means each instance polls only one container at a time.
            loopJob?.cancel()
            // Retry once a second for up to 30 seconds until an ad has been shown
            loopJob = activity.lifecycleScope.launch {
                var attempts = 0
                val showed = Ref.BooleanRef()
                var firstAttempt = true
                // attempts counts milliseconds, so the loop makes at most 30 passes, at 0, 1000
                // and so on up to 29000 ms.
                while (attempts < 30000 && !showed.element) {
                    // The first pass always calls showNative, even with no ready ad; later passes
                    // call it only once an ad is ready.
                    if (firstAttempt || nativeManager?.hasReadyAd() == true) {
                        firstAttempt = false
                        if (nativeManager?.hasReadyAd() == true) {
                            // Set before showNative is called, so the loop ends after this pass.
                            // The flag is also handed to ContainerBindingListener.
                            showed.element = true
                            containerRef = WeakReference(container)
                        }
                        val bindingListener = ContainerBindingListener(showed, this@BaseNative, container, listener)
                        synchronized(this@BaseNative) {
                            // The field is read again under the lock, so a manager that is still
                            // null is handled here.
                            nativeManager.let {
                                if (it == null) {
                                    // In the null case the container is hidden whenever a resumed
                                    // activity exists, but a load starts only for a
                                    // ComponentActivity, and its result is discarded.
                                    ActivityLifecycleTracker.lastResumedActivity?.get()?.let { it ->
                                        if (it is ComponentActivity) {
                                            loadAd(it, true) {}
                                        }
                                        container.visibility = View.GONE
                                    }
                                    return@let
                                }
                                it.showNative(
                                    resIds,
                                    placement.replace("xczsa_", ""), isSubUser, container,
                                    AdShowAction(0, container, bindingListener)
                                )
                            }
                        }
                    }
                    attempts += 1000
                    delay(1000)
                }
            }
        }
    }

    companion object {

        /**
         * Keys 1, 2 and 3 map to the left, top and right media layouts, and isSubUser is always
         * passed as true.
         */
        fun show(placement: String, container: FrameLayout, listener: NativeListener) {
            NativeAd.loopShow(
                placement,
                container, java.util.HashMap<Int, Int>().let { map ->
                    map[1] = R.layout.adxxc_admob_media_left
                    map[3] = R.layout.adxxc_admob_media_right
                    map[2] = R.layout.adxxc_admob_media_top
                    map
                },
                true,
                listener
            )
        }
    }
}
