package com.sytenor.manager.ads

import com.sv.base.BaseNative

/**
 * What AdNativeManager.showNative reports to: its result, and, once an ad is picked, the ad's own
 * show result, since the callback is handed on to the native ad as its NativeListener.
 */
interface NativeShowCallback : BaseNative.NativeListener
