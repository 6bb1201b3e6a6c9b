/*
 * Initializes the Bigo ad SDK with an app id taken from the first param of the "bigo_key" ad unit
 * in the ad config. The result is reported through the optional SdkInitListener. Success is
 * reported directly when the same key was already used, and otherwise goes through
 * BigoSdkInitListener. The static initialized flag is not set here, but Banner reads it to decide
 * whether to wait before loading. appKey remembers the last id passed to initialize.
 */
package com.sv.mediation.adapters.bigo;

import android.content.Context;
import android.util.Log;

import com.sv.base.BaseSdkInit;
import com.sv.core.AdConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.LogUtils;
import com.sv.utils.PackageUtils;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

public class Init implements BaseSdkInit {
    public static String appKey = "";
    public static boolean initialized = false;

    @Override
    public void init(Context context, BaseSdkInit.SdkInitListener sdkInitListener) {
        AdConfigResponse.UnitsDTO findUnit = AdConfig.findUnit("bigo_key");
        // A missing unit, missing params or an empty params list all report failure; the log line
        // is written only in debuggable builds.
        if (findUnit == null || findUnit.getParams() == null || findUnit.getParams().size() <= 0) {
            if (PackageUtils.isDebuggable(SdkHelper.appContext)) {
                Log.e("sv-adsdk-adapter", "BIGO SDK init failed msg:empty BIGO key");
            }
            if (sdkInitListener != null) {
                sdkInitListener.onInitFinished(false);
                return;
            }
            return;
        }
        String appId = findUnit.getParams().get(0).getUnitId();
        // Repeat calls with the same key report success without initializing again.
        if (initialized && appId.equals(appKey)) {
            LogUtils.debug("BIGO key 相同 不重新初始化:" + appId);
            if (sdkInitListener != null) {
                sdkInitListener.onInitFinished(true);
            }
            return;
        }
        // GDPR and CCPA consent are both set to true before initialize runs.
        BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, true);
        BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, true);
        BigoAdSdk.initialize(context, new sg.bigo.ads.api.AdConfig.Builder().setAppId(appId).setDebug(PackageUtils.isDebuggable(context)).build(), new BigoSdkInitListener(sdkInitListener));
        // appKey is updated right after the initialize call, so a second call with the same id
        // skips initialization only once initialized has also become true.
        appKey = appId;
    }
}
