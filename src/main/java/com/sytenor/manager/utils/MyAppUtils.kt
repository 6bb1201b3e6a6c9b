/*
 * Collects AppInfo for each installed package that is neither this app nor flagged FLAG_SYSTEM. It
 * reads label, icon, version, APK path and SDK levels for each one. It queries the PackageManager
 * of Utils.getApp(), and the context argument only supplies this app's own package name to
 * exclude. On Android 11 and later, package visibility rules limit the list to packages this app
 * may see.
 */
package com.sytenor.manager.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

object MyAppUtils {

    fun getUserApps(context: Context): ArrayList<AppUtils.AppInfo> {
        val list = ArrayList<AppUtils.AppInfo>()
        // Returns an empty list when the application has no PackageManager.
        val pm = Utils.getApp().packageManager ?: return list
        //Return a List of all packages that are installed on the device.
        val packages = pm.getInstalledPackages(0)
        for (pi in packages) {
            if (pi.packageName != context.packageName) {
                val ai = pi.applicationInfo
                // 过滤掉系统app
                if ((ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    // Because system apps are skipped here, isSystem below is always false for
                    // every added entry.
                    continue
                }
                // loadLabel and loadIcon read each app's resources, so the cost grows with the
                // number of installed apps.
                val applicationName = ai.loadLabel(pm).toString()
                val packageName = pi.packageName
                val versionName = pi.versionName
                val versionCode = pi.versionCode
                val apkPath = ai.sourceDir
                // ApplicationInfo.minSdkVersion exists only from API 24 (N); older devices get -1.
                val minSdkVersion =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ai.minSdkVersion else -1
                val targetSdkVersion = ai.targetSdkVersion
                val isSystem = (ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                list.add(
                    AppUtils.AppInfo(
                        packageName, applicationName, ai.loadIcon(pm), apkPath,
                        versionName, versionCode, minSdkVersion,
                        targetSdkVersion, isSystem
                    )
                )
            }
        }
        return list
    }
}
