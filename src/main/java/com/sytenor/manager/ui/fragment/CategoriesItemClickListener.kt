/*
 * Routes taps on file categories: every tap is logged, App opens AppActivity directly, and other
 * categories run a CategoriesSelectAction at once if all storage permission is held, or through
 * the fragment's permission dialog otherwise.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.activity.AppActivity
import com.sytenor.manager.ui.adapter.CategoriesAdapter
import com.sytenor.manager.utils.EventUtils

class CategoriesItemClickListener(
    private val adapter: CategoriesAdapter,
    private val fragment: FileFragment
) : BaseQuickAdapter.OnItemChildClickListener<CategoriesType> {
    override fun onItemClick(adapter: BaseQuickAdapter<CategoriesType, *>, view: View, position: Int) {
        // The !! throws if the position resolves to no item, before anything is logged.
        EventUtils.logEvent(
            bundleOf(
                "type" to adapter.getItem(position)!!.eventName
            ), "file_check_click"
        )
        if (adapter.getItem(position) == CategoriesType.App) {
            ActivityUtils.startActivity(
                Intent(
                    this.adapter.context,
                    AppActivity::class.java
                )
            )
        } else {
            // Built before the check so the same instance can either run at once or be handed to
            // the dialog.
            val clickAction = CategoriesSelectAction(this.fragment, adapter, position, this.adapter)
            if (StoPermissionUtils.hasAllStoragePermission()) {
                clickAction()
            } else {
                this.fragment.permissionDialog.show()
                // Set after show(), replacing any earlier handler, so only the latest tapped
                // category runs on confirm.
                this.fragment.permissionDialog.onConfirm = CheckPermissionAction(clickAction)
            }
        }
    }
}
