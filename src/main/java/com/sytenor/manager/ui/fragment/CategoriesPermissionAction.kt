/*
 * Starts the fragment's pending intent, doing nothing when none is stored.
 */
package com.sytenor.manager.ui.fragment

import com.blankj.utilcode.util.ActivityUtils

class CategoriesPermissionAction(private val fragment: FileFragment): () -> Unit {

    override fun invoke() {
        fragment.pendingIntent?.let { ActivityUtils.startActivity(it) }
    }

}
