package com.sytenor.manager.model.type

import androidx.annotation.DrawableRes

import com.sytenor.manager.R

/**
 * The file page's categories in grid order. code travels in intents (MediaActivity's
 * "key_cate_type"); eventName is the "type" value of the analytics events.
 */
enum class CategoriesType(
    val code: Int,
    val title: String,
    @DrawableRes val iconRes: Int,
    val eventName: String,
) {
    IMAGE(0, "Photos", R.drawable.ic_cate_image, "image"),
    AUDIO(1, "Audio", R.drawable.ic_cate_audio, "audio"),
    VIDEO(2, "Videos", R.drawable.ic_cate_video, "video"),
    DOWNLOAD(3, "Downloads", R.drawable.ic_cate_download, "download"),
    App(4, "Apps", R.drawable.ic_cate_app, "app");

    companion object {
        val byCode: Map<Int, CategoriesType> = entries.associateBy { it.code }
    }
}
