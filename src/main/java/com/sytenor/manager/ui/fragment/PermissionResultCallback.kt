/*
 * Reacts to the result of a launched activity by checking all storage permission again and, if it
 * is now held, finishing the step that was waiting on it. The type picks the fragment the callback
 * was built for: 0 opens the tool in a BaseToolFragment, 1 opens ExploreActivity from an
 * ExploreFragment, and any other value starts the FileFragment's pending intent.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.ActivityUtils
import com.sytenor.manager.ui.activity.ExploreActivity
import com.tortaDor.lib_base.base.BaseFragment

class PermissionResultCallback(private val fragment: BaseFragment<*>, private val type: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Each branch casts the fragment to the class for that type, so a fragment of another
        // class throws ClassCastException.
        when (type) {
            0 -> {
                (fragment as BaseToolFragment<*>).apply {
                    if (StoPermissionUtils.hasAllStoragePermission()) {
                        openTool()
                    }
                }
            }

            1 -> {
                (fragment as ExploreFragment).apply {
                    if (StoPermissionUtils.hasAllStoragePermission()) {
                        context?.let {
                            startActivity(Intent(it, ExploreActivity::class.java))
                        }
                    }
                }

            }

            else -> {
                (fragment as FileFragment).apply {
                    if (StoPermissionUtils.hasAllStoragePermission()) {
                        // Nothing starts when pendingIntent is null.
                        pendingIntent?.let {
                            ActivityUtils.startActivity(it)
                        }
                    }
                }
            }
        }
    }
}
