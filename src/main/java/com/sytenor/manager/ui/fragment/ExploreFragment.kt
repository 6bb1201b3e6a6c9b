package com.sytenor.manager.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.sytenor.manager.databinding.FragmentSingleExploreBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment<FragmentSingleExploreBinding>() {

  lateinit var resultLauncher: ActivityResultLauncher<Intent>
  override fun initData() {
    // Both taps ask for storage access first, then start ExploreActivity.
    binding.rootLayout.setOnClickListener(StorageClickListener(this, 0))
    binding.exploreButton.setOnClickListener(StorageClickListener(this, 0))
  }

  override fun initListener() {
  }

  override fun initView() {
    // registerForActivityResult must run before the fragment is started, so registration belongs
    // in setup. A returning result opens ExploreActivity once storage access is granted.
    resultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 1))

  }

  override val bindingInflater: (LayoutInflater) -> FragmentSingleExploreBinding
      get() = FragmentSingleExploreBinding::inflate
}
