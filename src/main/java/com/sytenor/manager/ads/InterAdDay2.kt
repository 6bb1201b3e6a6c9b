/*
 * Full-screen ad singleton whose placement id is decoded from a fixed string.
 */
package com.sytenor.manager.ads

import com.sytenor.manager.utils.XorStringDecoder

object InterAdDay2 : BaseFullScreen() {
    override fun getPlacementId(): String = XorStringDecoder.decodeXorBase64("c3Ruf2hFfntjKA==")
}
