/*
 * Shows the files of one category in a three-column grid with a banner ad, and leaves for the main
 * screen through an interstitial. The category travels as an int code in the launching intent,
 * written by newIntent and read lazily by categoriesType. initData asks FileVm for that category,
 * and initListener observes FileVm.files so each list reaches handleList, which fills the adapter
 * or shows a category-specific empty message.
 */
package com.sytenor.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.sytenor.manager.R
import com.sytenor.manager.ads.BannerAd
import com.sytenor.manager.ads.InterAd
import com.sytenor.manager.databinding.ActivityMediaBinding
import com.sytenor.manager.model.MideaFileModel
import com.sytenor.manager.model.type.CategoriesType
import com.sytenor.manager.ui.adapter.MediaAdapter
import com.sytenor.manager.utils.EventUtils
import com.sytenor.manager.vm.FileVm
import com.tortaDor.lib_base.base.BaseActivity
import com.tortaDor.lib_base.base.extension.observeLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MediaActivity : Hilt_MediaActivity<ActivityMediaBinding>() {


    @Inject
    lateinit var mediaAdapter: MediaAdapter

    /**
     * Resolved on first use from the extra that newIntent writes. A missing extra gives IMAGE's
     * code, and a code absent from byCode also falls back to IMAGE, so the value is never null.
     */
    private val categoriesType by lazy {
        val key = "key_cate_type"
        val defaultType = CategoriesType.IMAGE.code
        val type = intent.getIntExtra(key, defaultType)
        CategoriesType.byCode[type] ?: CategoriesType.IMAGE
    }

    private val fileVm: FileVm by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityMediaBinding
        get() = ActivityMediaBinding::inflate

    override fun initData() {
        fileVm.getFileByType(categoriesType)
    }

    override fun initListener() {
        val topImg = binding.topBar.icon
        topImg.setOnClickListener {
            onBackPressed()
        }
        mediaAdapter.addOnItemChildClickListener(R.id.start) { _, _, _ -> }
        // Each list that fileVm.files publishes after the getFileByType request in initData is
        // handed to handleList.
        observeLiveData(fileVm.files, ::handleList)
    }

    override fun initView() {
        EventUtils.logEvent(
            bundleOf("type" to categoriesType.eventName),
            "ptyrt_file_detail_view"
        )
        // This banner is released in onDestroy through BannerAd.destroy.
        BannerAd.show(this, binding.flBanner, "xczsa_banner_file")

        val titleView = binding.topBar.titleText
        titleView.setText(categoriesType.title)

        val spanCount = 3
        val layout = QuickGridLayoutManager(this, spanCount)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layout
        recyclerView.adapter = mediaAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.destroy()
    }

    override fun onBackPressed() {
        // Back does not just pop this screen. Starting MainActivity and finishing run only inside
        // the callback given to InterAd.show.
        InterAd.show(this, "xczsa_inter_file_return") {
            val home = MainActivity.createIntent(0, this, 0)
            startActivity(home)
            finish()
        }
    }

    private fun handleList(files: List<MideaFileModel>) {
        if (files.isNotEmpty()) {
            mediaAdapter.submitList(files)
        } else {
            // An empty list leaves the adapter untouched and reveals the empty view. Any category
            // besides IMAGE, AUDIO and VIDEO gets the documents message.
            binding.empty.root.visibility = View.VISIBLE
            val emptyNotify = binding.empty.emptyText
            val textId = when (categoriesType) {
                CategoriesType.IMAGE -> R.string.no_photos_yet
                CategoriesType.AUDIO -> R.string.no_audio_yet
                CategoriesType.VIDEO -> R.string.no_videos_yet
                else -> R.string.no_documents_yet
            }
            emptyNotify.setText(textId)
        }
    }

    companion object {
        /**
         * Must match the key read in categoriesType, or every launch falls back to IMAGE.
         */
        private const val keyType = "key_cate_type"

        fun newIntent(context: Context, categoriesType: CategoriesType): Intent {
            val act = MediaActivity::class.java
            val intent = Intent(context, act)
            intent.putExtra(keyType, categoriesType.code)
            return intent
        }
    }


}
