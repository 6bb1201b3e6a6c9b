/*
 * Stores per-ad-type timestamps of the last AdMob show and the last AdMob click in shared
 * preferences, and uses them to decide whether another ad of that type is blocked. recordShow and
 * recordClick write the current time. isLimit reads both values back. It blocks for the rest of
 * the calendar day after a click, unless remote config turns that rule off. It also blocks for a
 * configured number of seconds after a show. A timestamp that was never recorded reads as 0, which
 * does not trigger the click rule.
 */
package com.sv.mediation.adapters.admob.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.sv.base_params.utils.ConfigHelper;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.utils.SpUtils;

import java.util.Calendar;

public class AdmobLimitUtils {
    /**
     * Keys get adType.typeId appended, so each ad type keeps its own last-show and last-click times.
     */
    private static final String SHOW_CHECK = "admob_show_check";
    private static final String SHOW_CLICK = "admob_click_check";

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    public static void recordClick(@NonNull AdType adType) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = SHOW_CLICK + adType.typeId;
        SharedPreferences.Editor edit = SpUtils.getPrefs().edit();
        edit.putLong(str, currentTimeMillis);
        edit.apply();
    }

    public static void recordShow(@NonNull AdType adType) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = SHOW_CHECK + adType.typeId;
        SharedPreferences.Editor edit = SpUtils.getPrefs().edit();
        edit.putLong(str, currentTimeMillis);
        edit.apply();
    }

    // Limited when a click was recorded today (if enabled) or a show falls inside the show cap window.
    public static boolean isLimit(@NonNull AdType adType) {
        boolean z;
        boolean z2;
        String str = SHOW_CLICK + adType.typeId;
        long j = SpUtils.getPrefs().getLong(str, 0L);
        String str2 = SHOW_CHECK + adType.typeId;
        long j2 = SpUtils.getPrefs().getLong(str2, 0L);
        boolean z3 = false;
        // A click counts as today only when both the year (field 1) and the day of year (field 6)
        // match the current Calendar, so a click at 23:50 stops limiting at midnight; z ends up
        // false only in that case.
        if (j != 0) {
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(j);
            z = true;
            if (calendar.get(1) == calendar2.get(1)) {
                z = true;
                if (calendar.get(6) - calendar2.get(6) == 0) {
                    z = false;
                }
            }
        } else {
            z = true;
        }
        // The remote flag is_limit_admob_click defaults to true, so the same-day click rule
        // applies unless config sets it to false.
        if (!z && ConfigHelper.getDefaultConfig().optBoolean("is_limit_admob_click", true)) {
            z2 = true;
        } else {
            z2 = false;
        }
        // When admob_show_cap_b is non-zero and the k_status preference is true, that value
        // replaces Config.getAdmobShowCap() as the window; both values are in seconds. Example: a
        // cap of 60 and a show 30 s ago give lastShow > now - 60000, so z3 is true.
        if (ConfigHelper.getDefaultConfig().optLong("admob_show_cap_b", 0L) != 0) {
            if (SpUtils.getPrefs().getBoolean("k_status", false)) {
                if (ConfigHelper.getDefaultConfig().optLong("admob_show_cap_b", 0L) != 0 && j2 > System.currentTimeMillis() - (ConfigHelper.getDefaultConfig().optLong("admob_show_cap_b", 0L) * 1000)) {
                    z3 = true;
                }
            } else if (Config.getAdmobShowCap() != 0 && j2 > System.currentTimeMillis() - (Config.getAdmobShowCap() * 1000)) {
                z3 = true;
            }
        } else if (Config.getAdmobShowCap() != 0 && j2 > System.currentTimeMillis() - (Config.getAdmobShowCap() * 1000)) {
            z3 = true;
        }
        if (z3 || z2) {
            return true;
        }
        return false;
    }
}
