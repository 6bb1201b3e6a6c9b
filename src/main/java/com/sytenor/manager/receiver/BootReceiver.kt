/*
 * Cancels the registry entry whose key comes from the new_notification_id extra, as set by the
 * charging notification's delete intent.
 */
package com.sytenor.manager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sytenor.manager.FileApp

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val newNotificationIdExtra: Int =
                intent.getIntExtra("new_notification_id", 999)
            if (FileApp.registry.containsKey(newNotificationIdExtra)) {
                FileApp.registry.get(newNotificationIdExtra)?.cancel()
            }
        }
    }
}
