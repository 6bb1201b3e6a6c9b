/*
 * Permission callback that calls FixService.startInPage once the permission is granted; denial
 * does nothing.
 */
package com.sytenor.manager.service

import android.content.Context

import com.blankj.utilcode.util.PermissionUtils

class StartInPageCallback(val context: Context) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        FixService.startInPage(context)
    }

    override fun onDenied() {

    }
}
