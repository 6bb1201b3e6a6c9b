/*
 * Keeps the last reported revenue for each key as a string in shared preferences and reads it back
 * as a Double.
 */
package com.sv.mediation.adapters.admob.utils;

import com.sv.utils.StringHelper;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.sv.utils.SpUtils;

public class AdmobRevenueUtils {
    public static void recordRevenue(double d2, @NonNull String str) {
        String join = StringHelper.join("last_revenue", str);
        String valueOf = String.valueOf(d2);
        SharedPreferences.Editor edit = SpUtils.getPrefs().edit();
        edit.putString(join, valueOf);
        edit.apply();
    }

    @NonNull
    public static Double getLastRevenue(@NonNull String str) {
        // If nothing is stored, the default string "999" parses to 999.0, so callers get a large
        // value rather than null or 0.
        return Double.valueOf(SpUtils.getPrefs().getString(StringHelper.join("last_revenue", str), "999"));
    }
}
