/*
 * Starts ExploreActivity from the given fragment when invoked, and does nothing if the fragment
 * has no context.
 */
package com.sytenor.manager.ui.fragment

import android.content.Intent
import com.sytenor.manager.ui.activity.ExploreActivity

internal class ExploreStartAction(private val fragment: ExploreFragment) :
  () -> Unit {

  override fun invoke() {
    fragment.context?.let {
      fragment.startActivity(Intent(it, ExploreActivity::class.java))
    }
  }
}
