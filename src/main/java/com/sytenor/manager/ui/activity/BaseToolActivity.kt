/*
 * Base screen for a single tool: it shows the tool's title and a list of the other tools, and
 * starts whichever tool is picked. RAM and battery start at once. Junk, large-file and
 * duplicate-file first go through StoPermissionUtils.requestPermission. For these, openTool runs
 * either from that call's callback or from the permissionLauncher result once storage permission
 * is held, so it relies on toolId having been set by the click. Each pick is logged under the
 * subclass's getEventName with a type label and the source read from the launching intent.
 * Subclasses overriding initData, initEvent or onCreate must call super.
 */
package com.sytenor.manager.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.adapter.ToolMoreAdapter
import com.sytenor.manager.ui.adapter.ToolTitleAdapter
import com.sytenor.manager.ui.fragment.StoPermissionUtils
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.utils.FromUtils
import com.tortaDor.lib_base.base.BaseActivity

abstract class BaseToolActivity<VB : ViewBinding> : BaseActivity<VB>() {
    abstract fun getToolType(): ToolType

    // Id of the tool that was clicked last, opened once storage permission is granted
    private var toolId = 3
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    abstract fun getEventName(): String

    /**
     * Both values are taken when the instance is constructed, not when onCreate runs.
     */
    protected var startTime: Long = System.currentTimeMillis()
    protected var cleanStartTime = System.currentTimeMillis()

    /**
     * default = false
     */
    protected var finishAfterLaunch = false

    protected val titleAdapter by lazy {
        ToolTitleAdapter().apply {
            // The title comes from the subclass's tool type, and tapping it goes through
            // onBackPressed so subclass overrides of back handling apply.
            item = getString(getToolType().titleRes)
            onTitleClick = {
                onBackPressed()
            }
        }
    }

    protected val moreAdapter by lazy {
        ToolMoreAdapter()
    }

    private val toolList by lazy {
        // Every ToolType entry except the current screen's own. For example, the RAM screen lists
        // all tools but RAM.
        ToolType.entries.toList().filter { it.id != getToolType().id }
    }

    @CallSuper
    override fun initData() {
        moreAdapter.submitList(toolList)
    }

    @CallSuper
    override fun initEvent() {
        val eventName = getEventName()
        // toolId is saved before branching so that a later openTool call, coming from the
        // permission result, knows what was picked. The when also yields the label for the event,
        // which is logged at once even while a permission request is still pending.
        moreAdapter.onItemClick = {
            toolId = it.id
            val type: String = when (toolId) {
                ToolType.JUNK.id -> {
                    StoPermissionUtils.requestPermission(this, permissionLauncher) {
                        openTool()
                    }
                    "junk"
                }

                ToolType.LARGE_FILE.id -> {
                    StoPermissionUtils.requestPermission(this, permissionLauncher) {
                        openTool()
                    }
                    "large"
                }

                ToolType.DUPLICATE_FILE.id -> {
                    StoPermissionUtils.requestPermission(this, permissionLauncher) {
                        openTool()
                    }
                    "duplicate"
                }

                ToolType.RAM.id -> {
                    RamActivity.createIntent(0, this).let(::startActivity)
                    if (finishAfterLaunch) finish()
                    "ram"
                }

                ToolType.BATTERY.id -> {
                    BatteryActivity.newIntent(0, this).let(::startActivity)
                    if (finishAfterLaunch) finish()
                    "battery"
                }

                else -> {
                    // Any other id falls back to the RAM screen and is logged as "unknown".
                    RamActivity.createIntent(0, this).let(::startActivity)
                    "unknown"
                }
            }
            EventUtils.logEvent(
                bundleOf(
                    "type" to type,
                    "source" to FromUtils.getFromName(intent.getNewFeatureFromType())
                ), eventName
            )

        }
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity is started. The result's code is ignored; the tool opens only if all storage
        // permission is now held, and nothing happens otherwise.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                { if (StoPermissionUtils.hasAllStoragePermission()) openTool() }
            )
    }

    private fun openTool() {
        // Only the three storage tools map to an intent. Any other toolId gives null, so nothing
        // starts, yet finishAfterLaunch can still close the screen.
        val toolIntent: Intent? = when (toolId) {
            ToolType.JUNK.id ->
                JunkActivity.createIntent(0, this)

            ToolType.LARGE_FILE.id ->
                LargeFileActivity.getIntent(this)

            ToolType.DUPLICATE_FILE.id ->
                Intent(this, DuplicateFileActivity::class.java)

            else -> null
        }
        toolIntent?.let(::startActivity)

        if (finishAfterLaunch) finish()
    }

}
