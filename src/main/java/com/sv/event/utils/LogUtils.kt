/*
 * Writes debug messages under the tag "EventSDK", but only when the host app is debuggable.
 */
package com.sv.event.utils

import android.util.Log
import com.sv.event.EventSdk

object LogUtils {

    /**
     * EventSdk.context and msg must both be non-null, or the !! operator throws.
     */
    fun logDebug(msg:String?){
        if(PackageUtils.isDebuggable(EventSdk.context!!)){
            Log.d("EventSDK", msg!!)
        }
    }

    interface CallBack
}
