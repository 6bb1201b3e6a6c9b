package com.sytenor.manager.model.type

import androidx.annotation.DrawableRes
import com.sytenor.manager.R

/**
 * A file's media kind. The explorer reads the ordinal: IMAGE and VIDEO load the file itself,
 * the others show iconRes, so the order stays IMAGE, AUDIO, VIDEO, FILE, DIRECTORY.
 */
enum class MediaType(@DrawableRes val iconRes: Int) {
    IMAGE(R.drawable.ic_media_image),
    AUDIO(R.drawable.ic_media_audio),
    VIDEO(R.drawable.ic_media_video),
    FILE(R.drawable.ic_media_file),
    DIRECTORY(R.drawable.ic_media_folder),
}
