package com.sytenor.manager.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.AppUtils

/**
 * Popup action on an installed app: built (activity, app) it asks to uninstall the app, built
 * (app, activity) it opens the app's store page.
 */
class ActionClickListener private constructor(
    private val activity: Activity,
    private val app: AppUtils.AppInfo,
    private val uninstall: Boolean
) : View.OnClickListener {

    constructor(activity: Activity, app: AppUtils.AppInfo) : this(activity, app, true)

    constructor(app: AppUtils.AppInfo, activity: Activity) : this(activity, app, false)

    override fun onClick(v: View?) {
        val intent = if (uninstall) {
            Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(storePage(app.packageName)))
        }
        activity.startActivity(intent)
    }
}

fun storePage(packageName: String) = "https://play.google.com/store/apps/details?id=$packageName"
