/*
 * Static accessors over the "default" remote config returned by ConfigHelper.getDefaultConfig(),
 * each with a fallback value. Three getters write the remote value back into their static field.
 * If a later lookup throws, they return the last value read rather than the built-in default.
 */
package com.sv.core;

import com.sv.AdSdk;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.utils.PackageUtils;
import com.sv.utils.SpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Config {
    /**
     * 45 minutes in milliseconds: 45 * 60 * 1000 = 2,700,000.
     */
    public static long expiredTime = 45 * 60 * 1000L;
    public static long adLoading = 2500;
    public static boolean showLoad = true;

    public static double ratio = 1;

    public static long getAdmobShowCap() {
        // Falls back to 0 when the key is absent; unlike the getters below, an exception from
        // getDefaultConfig is not caught here.
        return ConfigHelper.getDefaultConfig().optLong("admob_show_cap", 0L);
    }

    public static long getExpiredTime() {
        try {
            expiredTime = ConfigHelper.getDefaultConfig().optLong("expired_time", expiredTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expiredTime;
    }

    public static long getAdLoading() {
        try {
            adLoading = ConfigHelper.getDefaultConfig().optLong("ad_loading", adLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adLoading;
    }

    public static boolean isJudgeInit() {
        return ConfigHelper.getDefaultConfig().optBoolean("is_judge_init", true);
    }

    public static boolean isShowLoad() {
        try {
            showLoad = ConfigHelper.getDefaultConfig().optBoolean("show_load", showLoad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showLoad;
    }

    /**
     * With defaultValue false, the remote key is consulted only when the k_status preference is
     * set or PackageUtils.isAllowed passes for the app context; otherwise the method returns false
     * at once. With defaultValue true, the remote key decides directly and falls back to true.
     */
    public static boolean isEnabled(String key, boolean defaultValue) {
        if (!defaultValue) {
            AtomicBoolean initialized = AdSdk.initialized;
            if (!SpUtils.getPrefs().getBoolean("k_status", false) && !PackageUtils.isAllowed(SdkHelper.appContext)) {
                return false;
            }
        }
        try {
            defaultValue = ConfigHelper.getDefaultConfig().optBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public interface InitCallBack {
    }
}
