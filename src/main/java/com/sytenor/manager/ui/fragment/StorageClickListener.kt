package com.sytenor.manager.ui.fragment

import android.view.View
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.StorePermissionUtils

/**
 * Both type branches behave the same, so type does not change what a click does.
 */
class StorageClickListener(private val fragment: ExploreFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A detached fragment has no context, so neither the event nor the request
                // happens.
                fragment.context?.let {
                    EventUtils.logEventByName("ptyrt_file_storage_click")
                    StorePermissionUtils.requestStoragePermission(
                        it, fragment.permissionLauncher, StartExploreCallback(fragment)
                    )
                }
            }

            else -> {
                fragment.context?.let {
                    EventUtils.logEventByName("ptyrt_file_storage_click")
                    StorePermissionUtils.requestStoragePermission(
                        it, fragment.permissionLauncher, StartExploreCallback(fragment)
                    )
                }
            }
        }
    }
}
