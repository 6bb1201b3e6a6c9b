/*
 * Each entry bundles the resources a tool card and its result texts need, plus the numeric id and
 * the grid placement. Adding a tool therefore means adding one entry with all nine values.
 */
package com.sytenor.manager.model.type

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sytenor.manager.R

/**
 * The tools in list order. id is what the tool screens switch on (1 RAM, 2 battery, 3 junk,
 * 8 large files, 9 duplicates); contentType decides grid cell or full-width row.
 */
enum class ToolType(
    val id: Int,
    @StringRes val titleRes: Int,
    @StringRes val infoRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val iconBackgroundRes: Int,
    @StringRes val emptyTextRes: Int,
    @StringRes val cleanedTextRes: Int,
    val contentType: ToolContentType,
) {
    /**
     * JUNK is declared first and is the only FULL entry, so in list order it leads as the one
     * full-width row.
     */
    JUNK(
        3, R.string.tool_junk, R.string.tool_junk_info, R.drawable.ic_tool_junk, R.drawable.bg_tool_junk,
        R.color.tool_junk, R.string.tool_junk_empty, R.string.tool_junk_cleaned, ToolContentType.FULL
    ),
    RAM(
        1, R.string.tool_ram, R.string.tool_ram_info, R.drawable.ic_tool_ram, R.drawable.bg_tool_ram,
        R.color.tool_ram, R.string.tool_ram_empty, R.string.tool_ram_cleaned, ToolContentType.GIRD
    ),
    BATTERY(
        2, R.string.tool_battery, R.string.tool_battery_info, R.drawable.ic_tool_battery, R.drawable.bg_tool_battery,
        R.color.tool_battery, R.string.tool_battery_empty, R.string.tool_battery_cleaned, ToolContentType.GIRD
    ),
    /**
     * The ids skip from 3 to 8, so LARGE_FILE has id 8 but ordinal 3. Mapping an id back to an
     * entry needs a search by id, not an ordinal lookup.
     */
    LARGE_FILE(
        8, R.string.tool_large_file, R.string.tool_large_file_info, R.drawable.ic_tool_large_file, R.drawable.bg_tool_large_file,
        R.color.tool_large_file, R.string.tool_large_file_empty, R.string.tool_large_file_cleaned, ToolContentType.GIRD
    ),
    DUPLICATE_FILE(
        9, R.string.tool_duplicate_file, R.string.tool_duplicate_file_info, R.drawable.ic_tool_duplicate_file, R.drawable.bg_tool_duplicate_file,
        R.color.tool_duplicate_file, R.string.tool_duplicate_file_empty, R.string.tool_duplicate_file_cleaned, ToolContentType.GIRD
    ),
}
