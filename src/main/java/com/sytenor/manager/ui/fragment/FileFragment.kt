/*
 * Shows the file tab as one list: every category, with a native-ad block and a title above it and
 * empty space below, all joined by a QuickAdapterHelper. Category taps go through a permission
 * request whose result comes back through activityLauncher, and pendingIntent holds the screen to
 * open afterwards. The ad adapter is unpaused when the fragment resumes and paused when it pauses.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.chad.library.adapter4.QuickAdapterHelper
import com.sytenor.manager.R
import com.sytenor.manager.databinding.FragmentFileBinding
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.adapter.CategoriesAdapter
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativeFunction
import com.sytenor.manager.ui.adapter.TitleAdapter
import com.sytenor.manager.ui.dialog.PermissionDialog
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import javax.inject.Inject

@AndroidEntryPoint
class FileFragment: Hilt_FileFragment<FragmentFileBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentFileBinding
        get() = FragmentFileBinding::inflate

    override fun initView() {

    }

    override fun initListener() {
        // Submits every CategoriesType entry in declaration order.
        categoriesAdapter.value.submitList(CategoriesType.entries)
    }

    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        // Registered before the list's adapter is attached on the next line, so no category tap
        // can reach activityLauncher uninitialized.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 2))
        binding.fileList.adapter = quickAdapterHelper.value.adapter
    }

    val nativeAdapter: Lazy<NativeContentAdapter> = lazy { NativeContentAdapter(requireActivity()) }
    private val categoriesAdapter: Lazy<CategoriesAdapter> = lazy { CategoriesAdapter()
        .apply { addOnItemChildClickListener(R.id.file_item, CategoriesItemClickListener(this, this@FileFragment)) } }

    /**
     * Built lazily on first access in initData. The ad block is added only when the fragment is
     * attached to an activity, because nativeAdapter calls requireActivity().
     */
    private val quickAdapterHelper: Lazy<QuickAdapterHelper> = lazy {
        QuickAdapterHelper.Builder(categoriesAdapter.value)
            .build()
            .apply {
                if (activity != null) {
                    addBeforeAdapter(nativeAdapter.value.apply { item = NativeFunction(listOf(101, 100), "xczsa_native_main") })
                }
                addBeforeAdapter(TitleAdapter())
                addAfterAdapter(EmptySpaceAdapter())
            }
    }

    override fun onResume() {
        super.onResume()
        EventUtils.logEvent(
            bundleOf("source" to FromUtils.getFromName((requireActivity() as MainActivity).launchIntent.getNewFeatureFromType())),
            "ptyrt_file_view"
        )
        // Only a visible fragment unpauses the ad list and redraws it.
        if (isVisible) {
            nativeAdapter.value.apply {
                paused = false
                notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unlike onResume, this runs whether or not the fragment is visible.
        nativeAdapter.value.apply {
            paused = true
            // The handler may be null. Only the carousel's pending advance is removed.
            advance?.let { handler?.removeCallbacks(it) }
        }
    }

    /**
     * Set by a category tap before the permission request and read by the action that starts it;
     * null means there is nothing to open.
     */
    var pendingIntent: Intent? = null

    @Inject
    lateinit var permissionDialog: PermissionDialog

    companion object

}
