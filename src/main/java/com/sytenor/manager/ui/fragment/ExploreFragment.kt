package com.sytenor.manager.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.sytenor.manager.databinding.FragmentSingleExploreBinding
import com.sytenor.manager.ui.activity.ExploreActivity
import com.tortaDor.lib_base.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment<FragmentSingleExploreBinding>() {

  lateinit var resultLauncher: ActivityResultLauncher<Intent>
  override fun initData() {
    // Both taps start ExploreActivity directly, without resultLauncher.
    binding.rootLayout.setOnClickListener { ExploreStartAction(this).invoke() }
    binding.exploreButton.setOnClickListener { ExploreStartAction(this).invoke() }
  }

  override fun initListener() {
  }

  override fun initView() {
    // registerForActivityResult must run before the fragment is started, so registration belongs
    // in setup. A returning result always opens ExploreActivity, whatever its code.
    resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        startActivity(Intent(context, ExploreActivity::class.java))
      }

  }

  override val bindingInflater: (LayoutInflater) -> FragmentSingleExploreBinding
      get() = FragmentSingleExploreBinding::inflate
}
