/*
 * Gates storage-dependent actions behind storage access: all-files access on Android 11 (R) and
 * later, the runtime STORAGE permission group below that. requestPermission runs the caller's
 * function at once when access is already held, or when a persisted flag says the all-files
 * settings page is unavailable. Otherwise it shows PermissionDialog, whose confirm action opens
 * the settings page through the launcher or requests the runtime permission.
 * hasAllStoragePermission performs the check, logs a success event at most once per arming of
 * shouldReportAuth, and clears SplashLifecycleTracker.permissionRequesting.
 */
package com.sytenor.manager.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.PermissionUtils
import com.sytenor.manager.ui.dialog.PermissionDialog
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.SplashLifecycleTracker
import com.tortaDor.lib_base.base.init.getAppContext
import com.tortaDor.lib_base.base.utils.persistence.Preference

object StoPermissionUtils {

    /**
     * Persisted and true by default; set false once the settings activity cannot be found, so
     * every later request skips the dialog.
     */
    private val allPermissionPagePref = Preference("is_have_all_permission_page", true)
    private var isHaveAllPermissionsPage by allPermissionPagePref

    /**
     * Armed by requestPermission when access is missing, so the first later check that finds
     * access granted logs the event once.
     */
    private var shouldReportAuth = true

    fun hasAllStoragePermission(): Boolean {
        val result =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R && PermissionUtils.isGranted("STORAGE"))
        if (result && shouldReportAuth) {
            // Below R the success event is logged in onGranted instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                EventUtils.logEventByName("ptyrt_authorize_success")
            }
            shouldReportAuth = false
        }
        // Cleared on every check, including the one requestPermission makes first.
        SplashLifecycleTracker.permissionRequesting = false
        return result
    }

    /**
     * 检查存储权限
     */
    fun requestPermission(
        context: Context,
        launcher: ActivityResultLauncher<Intent>?,
        function: () -> Unit
    ) {
        // If access is already granted, the check above may log, and reporting is then disarmed;
        // if missing, reporting is armed for the next check.
        shouldReportAuth = !hasAllStoragePermission()
        if (!isHaveAllPermissionsPage) {
            function()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                function()
            } else {
                PermissionDialog(context).run {
                    onConfirm = {
                        try {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data =
                                Uri.parse("package:" + getAppContext().packageName)
                            // With a null launcher no page opens, yet the request is still flagged
                            // and the delayed runnable still posted.
                            launcher?.launch(intent)
                            SplashLifecycleTracker.permissionRequesting = true
                            val handler = Handler(Looper.getMainLooper())
                            // PermissionFloatRunnable runs 500 ms later on the main thread with
                            // the caller's context.
                            handler.postDelayed(
                                PermissionFloatRunnable(context),
                                500
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            function()
                            // Proceeds without access and remembers that this device lacks the
                            // settings page.
                            isHaveAllPermissionsPage = false
                        }
                    }
                    show()
                }
            }
        } else {
            if (PermissionUtils.isGranted("STORAGE")) {
                function()
            } else {
                PermissionDialog(context).run {
                    onConfirm = {
                        PermissionUtils.permission("STORAGE").run {
                            callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    EventUtils.logEventByName("ptyrt_authorize_success")
                                    function()
                                }

                                // On denial the function is never called.
                                override fun onDenied() {
                                }
                            })
                            request()
                        }

                    }
                    show()
                }
            }
        }
    }
}
