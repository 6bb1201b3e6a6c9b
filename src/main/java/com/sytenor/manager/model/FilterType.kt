package com.sytenor.manager.model

import androidx.annotation.StringRes

import com.sytenor.manager.R
import com.tortaDor.lib_base.base.init.getAppContext

/**
 * The large-file filter choices; type is the label's string resource, filterName its text.
 */
enum class FilterType(@StringRes val type: Int) {
    All(R.string.filter_all),
    Image(R.string.filter_image),
    Video(R.string.filter_video),
    Audio(R.string.filter_audio),
    Others(R.string.filter_others);

    val filterName: String
        get() = getAppContext().getString(type)
}
