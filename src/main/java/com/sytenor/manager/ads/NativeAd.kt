/*
 * Native ad singleton whose placement id is decoded from a fixed string, used by BaseNative.show.
 */
package com.sytenor.manager.ads

import com.sytenor.manager.utils.XorStringDecoder

object NativeAd : BaseNative() {
    override fun getPlacementId(): String = XorStringDecoder.decodeXorBase64("dHtuc2x/")
}
