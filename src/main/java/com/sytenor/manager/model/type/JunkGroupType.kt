package com.sytenor.manager.model.type

/**
 * The junk scan's groups in the order DiskUtils.scanJunkFiles returns them.
 */
enum class JunkGroupType(val groupName: String) {
    USELESS_APK("Useless APKs"),
    LOG_FILE("Log files"),
    SCREEN_SHOT("Screenshots"),
    DOWNLOAD("Downloads"),
}
