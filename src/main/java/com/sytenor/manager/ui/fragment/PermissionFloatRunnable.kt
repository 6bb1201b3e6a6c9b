/*
 * Opens PermissionFloatActivity from the held context when run, so the launch can be passed
 * wherever a Runnable is accepted.
 */
package com.sytenor.manager.ui.fragment

import android.content.Context
import android.content.Intent
import com.sytenor.manager.ui.activity.PermissionFloatActivity

class PermissionFloatRunnable(
    private val context: Context,
) : Runnable {
    override fun run() {
        context.startActivity(
            Intent(
                context,
                PermissionFloatActivity::class.java
            )
        )
    }
}
