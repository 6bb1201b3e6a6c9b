package com.sytenor.manager.ads

import android.app.Activity
import android.widget.FrameLayout
import com.sv.manager.AdBannerManager

abstract class BaseBanner {

    abstract fun getPlacementId(): String

    /**
     * Lazy, so getPlacementId runs only after the subclass exists. Calling destroy first also
     * creates the manager.
     */
    private val adBannerManager: AdBannerManager by lazy {
        AdBannerManager(getPlacementId())
    }

    fun show(
        activity: Activity,
        container: FrameLayout,
        placement: String
    ) {
        // Every "xczsa_" is removed, not only a leading one.
        adBannerManager.loadAndShow(activity, container, placement.replace("xczsa_", ""), true, false)
    }

    fun destroy() {
        adBannerManager.bannerTimer?.cancel()
        val containers = adBannerManager.bannerContainers
        if (containers.isNotEmpty()) {
            // Destroy every banner currently held by the manager
            for (entry in containers.entries) {
                entry.value.ad.destroy()
            }
        }
    }
}
