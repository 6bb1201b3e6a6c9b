package com.sytenor.manager.model

import androidx.annotation.StringRes

import com.sytenor.manager.R
import com.tortaDor.lib_base.base.init.getAppContext

/**
 * The large-file filter choices; labelRes is the label's string resource, filterName its text.
 */
enum class FilterType(@StringRes val labelRes: Int) {
    All(R.string.filter_all),
    Image(R.string.filter_image),
    Video(R.string.filter_video),
    Audio(R.string.filter_audio),
    Others(R.string.filter_others);

    val filterName: String
        get() = getAppContext().getString(labelRes)
}
