/*
 * Banner singleton whose placement id is decoded from a fixed string.
 */
package com.sytenor.manager.ads

import com.sytenor.manager.utils.XorStringDecoder

object BannerAd : BaseBanner() {
    override fun getPlacementId(): String = XorStringDecoder.decodeXorBase64("eHt0dH9o")
}
