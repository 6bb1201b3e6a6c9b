/*
 * Initializes the shared AppLovin SDK from the first parameter of the max_key unit and publishes
 * it through static fields. Banner and Interstitial poll initialized and build their ads on sdk,
 * so both must be set before those classes can load. A repeat call with the same key only reports
 * success, while a new key gets a new instance.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.sv.base.BaseSdkInit;
import com.sv.core.AdConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.LogUtils;
import com.sv.utils.PackageUtils;
import com.unity3d.ads.metadata.MetaData;

public class Init implements BaseSdkInit {
    /**
     * Set true once initializeSdk has been called, not from an SDK completion callback, and never
     * reset to false.
     */
    public static boolean initialized = false;
    public static AppLovinSdk sdk;
    /**
     * Key behind the current sdk. It is stored only after the listener has been told of success.
     */
    public static String maxKey = "";

    @Override
    public void init(Context context, SdkInitListener l) {
        AdConfigResponse.UnitsDTO unit = AdConfig.findUnit("max_key");
        // A missing unit or an empty params list reports failure. The log line appears only in
        // debuggable builds.
        if (unit == null || unit.getParams() == null || unit.getParams().size() <= 0) {
            if (PackageUtils.isDebuggable(SdkHelper.appContext)) {
                Log.e("sv-adsdk-adapter", "MAX SDK init failed msg:empty max key");
            }
            if (null != l) {
                l.onInitFinished(false);
            }
            return;
        }
        // Only the first params entry is used as the key.
        String key = ((AdConfigResponse.UnitsDTO.ParamsDTO) unit.getParams().get(0)).getUnitId();
        // The same key as the current SDK reports success without initializing again.
        if (initialized && key.equals(maxKey)) {
            LogUtils.debug("max key 相同 不重新初始化:" + key);
            if (null != l) {
                l.onInitFinished(true);
            }
            return;
        }
        // 初始化sdk
        AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings(context);
        // Obtained for this key with fresh settings, replacing any sdk built from an earlier key.
        sdk = AppLovinSdk.getInstance(key, sdkSettings, context);
        sdk.setMediationProvider("max");
        // 写入 Unity 的隐私参数
        overWriteUnityMetaData(context);
        AppLovinSdk.initializeSdk(context);
        LogUtils.debug("MAX SDK init Finish");
        initialized = true;
        if (null != l) {
            l.onInitFinished(true);
        }
        maxKey = key;
    }

    /**
     * Every metadata write sits in one try, so any exception is printed and init carries on.
     */
    public static void overWriteUnityMetaData(Context context) {
        try {
            MetaData metaData = new MetaData(context);
            metaData.set("privacy.useroveragelimit", true);
            metaData.set("gdpr.consent", true);
            metaData.set("privacy.consent", true);
            metaData.set("pipl.consent", true);
            metaData.set("privacy.mode", "none");
            //You'll need to call commit() at the end to save the changes
            metaData.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
