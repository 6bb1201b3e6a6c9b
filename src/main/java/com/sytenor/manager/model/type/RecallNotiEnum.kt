package com.sytenor.manager.model.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sytenor.manager.R

/**
 * The recall notifications in the order the timer rotates through them. NotificationHelper picks
 * the content by ordinal (0 RAM, 1 battery, 2 junk); actionType is the page the button opens.
 * notiId is the notification's id, apart from the charging pop-up (20) and the resident one (4777).
 */
enum class RecallNotiEnum(
    val notiId: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val titleBgRes: Int,
    val actionType: Int,
) {
    RAM(21, R.drawable.ic_recall_ram, R.string.recall_ram_title, R.drawable.bg_recall_ram, 1),
    BATTERY(22, R.drawable.ic_recall_battery, R.string.recall_battery_title, R.drawable.bg_recall_battery, 2),
    JUNK(23, R.drawable.ic_recall_junk, R.string.recall_junk_title, R.drawable.bg_recall_junk, 3),
}
