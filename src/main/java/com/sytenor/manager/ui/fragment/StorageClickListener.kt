/*
 * Turns a click on a storage entry of ExploreFragment into a logged event and a storage permission
 * request whose granted path runs ExploreStartAction. Both type branches do the same thing, and
 * nothing happens while the fragment has no context.
 */
package com.sytenor.manager.ui.fragment

import android.view.View
import com.sytenor.manager.utils.EventUtils

class StorageClickListener(private val fragment: ExploreFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.context?.let {
                    EventUtils.logEventByName("ptyrt_file_storage_click")
                    StoPermissionUtils.requestPermission(
                        it, fragment.resultLauncher, ExploreStartAction(fragment)
                    )
                }
            }

            else -> {
                fragment.context?.let {
                    EventUtils.logEventByName("ptyrt_file_storage_click")
                    StoPermissionUtils.requestPermission(
                        it, fragment.resultLauncher, ExploreStartAction(fragment)
                    )
                }
            }
        }
    }
}
