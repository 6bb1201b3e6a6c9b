/*
 * Shows the tool grid and starts the chosen tool. Data flows from MainVm.toolList, taken from the
 * hosting MainActivity, into handleList, which sets up a two-column grid with an EmptySpaceAdapter
 * appended after the injected ToolAdapter. An item tap sets toolType, then either opens the RAM or
 * battery screen straight away or, for the junk, large-file and duplicate tools, asks for storage
 * permission and calls openTool once it is held; each tap is logged. goJunk takes the same
 * permission path for the junk tool from outside the grid, and onResume shows a native ad and logs
 * a view.
 */
package com.sytenor.manager.ui.fragment

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.sytenor.manager.ads.BaseNative
import com.sytenor.manager.databinding.FragmentToolBinding
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.activity.BatteryActivity
import com.sytenor.manager.ui.activity.MainActivity
import com.sytenor.manager.ui.activity.RamActivity
import com.sytenor.manager.ui.adapter.EmptySpaceAdapter
import com.sytenor.manager.ui.adapter.ToolAdapter
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.sytenor.manager.vm.MainVm
import com.tortaDor.lib_base.base.extension.observeLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ToolFragment : Hilt_ToolFragment<FragmentToolBinding>() {
    companion object

    @Inject
    lateinit var mToolAdapter: ToolAdapter
    /**
     * Lazy, so the activity is read only on first use; the cast throws if the fragment is hosted
     * by anything other than MainActivity.
     */
    private val mainVm: MainVm by lazy {
        val activity = this.activity as MainActivity
        activity.mainVm
    }

    override val bindingInflater: (LayoutInflater) -> FragmentToolBinding
        get() = FragmentToolBinding::inflate

    override fun initEvent() {
        // toolType is recorded before any permission request, so it is already set if openTool
        // later runs from the permission result. Every click is logged, unknown ids included, with
        // source 0.
        mToolAdapter.onItemClick = { item ->
            toolType = item.id
            val eventName = when (item.id) {
                ToolType.RAM.id -> {
                    // The same 0 is passed as the source to the RAM and battery intents and to
                    // FromUtils in the log.
                    startActivity(RamActivity.createIntent(0, requireContext()))
                    "ram"
                }
                ToolType.BATTERY.id -> {
                    startActivity(BatteryActivity.newIntent(0, requireContext()))
                    "battery"
                }
                ToolType.JUNK.id -> {
                    StoPermissionUtils.requestPermission(
                        requireContext(),
                        resultLauncher
                    ) {
                        openTool()
                    }
                    "junk"
                }
                ToolType.LARGE_FILE.id -> {
                    StoPermissionUtils.requestPermission(
                        requireContext(),
                        resultLauncher
                    ) {
                        openTool()
                    }
                    "large"
                }
                ToolType.DUPLICATE_FILE.id -> {
                    StoPermissionUtils.requestPermission(
                        requireContext(),
                        resultLauncher
                    ) {
                        openTool()
                    }
                    "duplicate"
                }
                else -> {
                    // Unknown ids fall back to the RAM screen but are logged as unknown.
                    startActivity(RamActivity.createIntent(0, requireContext()))
                    "unknown"
                }
            }
            EventUtils.logEvent(
                bundleOf(
                    "type" to eventName,
                    "source" to FromUtils.getFromName(0)
                ), "tool_function_click"
            )
        }
    }

    override fun initData() {
        // Each emission of toolList calls handleList, which rebuilds the grid.
        observeLiveData(mainVm.toolList, ::handleList)
    }

    override fun initView() {
    }

    fun goJunk() {
        // 3 is the junk tool type
        toolType = 3
        // When detached, context is null and nothing is requested, though toolType is already 3.
        context?.let {
            StoPermissionUtils.requestPermission(it, resultLauncher) {
                openTool()
            }
        }
    }

    private fun handleList(list: List<ToolType>) {
        binding.toolList.apply {
            // A fresh layout manager, helper and EmptySpaceAdapter are built on every list update,
            // replacing the previous ones, before the new list is submitted.
            layoutManager = QuickGridLayoutManager(context, 2)
            val quickAdapterHelper = QuickAdapterHelper.Builder(mToolAdapter).build()
            quickAdapterHelper.addAfterAdapter(EmptySpaceAdapter())
            adapter = quickAdapterHelper.adapter
            mToolAdapter.submitList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad and the view event repeat each time the fragment comes
        // back to the foreground.
        BaseNative.show("xczsa_native_tool", binding.flNative) { }
        EventUtils.logEventByName("ptyrt_tool_view")
    }
}
