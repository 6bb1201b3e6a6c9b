package com.applovin.exoplayer2.dispatch

import com.sv.base.BaseSdkInit
import com.sv.core.ThirdAdSdk
import com.sv.utils.LogUtils

// b_3 selects which of the merged callbacks this instance performs. Mode 4 is one platform's
// init listener in ThirdAdSdk.initThirdSdks: first is its Map.Entry<Integer, BaseSdkInit>, second
// the shared boolean[1] "all succeeded", third the shared int[1] count of results.
class v(@JvmField val b_3: Int, private val first: Any?, private val second: Any?, private val third: Any?) :
    BaseSdkInit.SdkInitListener {

    // Once every stored platform has answered, the listener given to initThirdSdks hears it.
    override fun onInitFinished(success: Boolean) {
        val entry = first as Map.Entry<*, *>
        val allSuccess = second as BooleanArray
        val count = third as IntArray
        val finished = synchronized(count) {
            allSuccess[0] = allSuccess[0] && success
            count[0]++
            count[0] == ThirdAdSdk.sdkInstances.size
        }
        LogUtils.debug("init plat finish:" + entry.key + " success:" + success)
        if (finished) {
            LogUtils.debug("init all plat finish, all success:" + allSuccess[0])
            ThirdAdSdk.listener?.onInitFinished()
        }
    }
}
