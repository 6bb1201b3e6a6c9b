package com.sv.manager

import com.sv.base.BaseNative

// mode selects which of the merged callbacks this instance performs.
// The project uses 9 and 10 (NativeFragment's native shows), 15 (AllAdManager's fullscreen preload)
// and 16 (AllAdManager's native preload); none of them acts on the result.
class NoOpAdListener(@JvmField val mode: Int) : BaseNative.NativeListener, AdFullscreenManager.FullScreenManagerLoadCallBack,
    BaseNative.NativeLoadListener {

    override fun onLoadResult(success: Boolean) {
        AllAdManager.managers
    }

    override fun onResult(success: Boolean) {
    }
}
