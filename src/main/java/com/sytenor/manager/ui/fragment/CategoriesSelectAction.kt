/*
 * Handles a tap on a category by choosing the screen for the tapped item and storing that intent
 * on the fragment. It then passes a permission request to StoPermissionUtils with a follow-up
 * action that starts the stored intent.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import com.chad.library.adapter4.BaseQuickAdapter
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.activity.DownloadActivity
import com.sytenor.manager.ui.activity.MediaActivity
import com.sytenor.manager.ui.adapter.CategoriesAdapter

class CategoriesSelectAction(
    private val fragment: FileFragment,
    private val adapter: BaseQuickAdapter<CategoriesType, *>,
    private val position: Int,
    private val categoriesAdapter: CategoriesAdapter
): () -> Unit {

    override fun invoke() {
        // Image, audio and video share the media screen, which is given the tapped type; any other
        // category yields null, so the follow-up starts nothing.
        val intent = when (adapter.getItem(position)) {
            CategoriesType.IMAGE -> MediaActivity.newIntent(categoriesAdapter.context, CategoriesType.IMAGE)
            CategoriesType.AUDIO -> MediaActivity.newIntent(categoriesAdapter.context, CategoriesType.AUDIO)
            CategoriesType.VIDEO -> MediaActivity.newIntent(categoriesAdapter.context, CategoriesType.VIDEO)
            CategoriesType.DOWNLOAD -> Intent(categoriesAdapter.context, DownloadActivity::class.java)
            else -> null
        }
        // This must happen before the request, because the follow-up action reads pendingIntent
        // from the fragment.
        fragment.pendingIntent = intent
        StoPermissionUtils.requestPermission(
            categoriesAdapter.context, fragment.activityLauncher, CategoriesPermissionAction(fragment)
        )
    }

}
