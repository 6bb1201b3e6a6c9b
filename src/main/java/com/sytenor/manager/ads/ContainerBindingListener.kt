/*
 * Wraps a NativeListener so that a successful load sets the shared flag, keeps the container
 * weakly on the native view and then forwards true. A failed load never reaches the delegate.
 */
package com.sytenor.manager.ads

import android.widget.FrameLayout

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

class ContainerBindingListener(
    val shownFlag: Ref.BooleanRef,
    val nativeView: BaseNative,
    val container: FrameLayout,
    val delegate: com.sv.base.BaseNative.NativeListener,
) : com.sv.base.BaseNative.NativeListener {
    override fun onResult(isLoaded: Boolean) {
        if (!isLoaded) return

        shownFlag.element = true

        nativeView.containerRef = WeakReference(container)

        delegate.onResult(true)
    }
}
