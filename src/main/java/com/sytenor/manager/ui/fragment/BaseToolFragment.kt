/*
 * Shared base for tool tabs: subclasses set toolType, and openTool maps it to the matching
 * activity intent and starts it. The result launcher is registered in onViewCreated, so it can be
 * used only after the view exists; reading it earlier throws because it is lateinit.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.sytenor.manager.model.type.ToolType
import com.sytenor.manager.ui.activity.DuplicateFileActivity
import com.sytenor.manager.ui.activity.JunkActivity
import com.sytenor.manager.ui.activity.LargeFileActivity
import com.tortaDor.lib_base.base.BaseFragment

abstract class BaseToolFragment<VB : ViewBinding> : BaseFragment<VB>() {

  /**
   * Defaults to 3, so a fragment that never sets it opens junk cleaning.
   */
  var toolType: Int = 3

  lateinit var resultLauncher: ActivityResultLauncher<Intent>

  fun openTool() {
    // With no attached context, nothing is started.
    context?.let { context ->
      // 8 opens large files, 3 junk cleaning, 9 duplicates; any other type falls back to junk cleaning
      val intent = when (toolType) {
        ToolType.LARGE_FILE.id -> {
          LargeFileActivity.getIntent(context)
        }
        ToolType.JUNK.id -> {
          // Junk cleaning is opened with 0 as its first argument, both here and in the fallback
          // branch.
          JunkActivity.createIntent(0, context)
        }
        ToolType.DUPLICATE_FILE.id -> {
          Intent(context, DuplicateFileActivity::class.java)
        }
        else -> JunkActivity.createIntent(0, context)
      }
      startActivity(intent)
    }
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // A returning result opens the current tool once storage access is granted.
    resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0))
  }
}
