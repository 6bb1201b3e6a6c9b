/*
 * Reports whether the app may post notifications, checking the POST_NOTIFICATIONS grant through
 * PermissionUtils only on API 33 and later.
 */
package com.sytenor.manager.utils

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils

object NotificationUtils {
    // 检查是否可以使用消息通知
     fun canPostNotifications(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上需要检查 POST_NOTIFICATIONS 权限
            return PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // 低版本直接返回 true
            return true
        }
    }

}
