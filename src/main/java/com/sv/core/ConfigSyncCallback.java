/*
 * Second stage of a config request, and also the listener for third-party SDK initialisation. Type
 * 0 stores the default and ad_config values from the response in preferences. If the stored ad
 * config differs from the one already there, it re-initialises the third-party SDKs with a type 2
 * instance of this class; otherwise it calls finish on the caller's callback directly. When SDK
 * init completes, onInitFinished loads all ads and then calls finish.
 */
package com.sv.core;

import android.content.Context;

import com.sv.base_params.utils.SpUtils;
import com.sv.manager.AllAdManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigSyncCallback implements ConfigRequestHelper.Response, ThirdAdSdk.OnThirdSDKListener {
    public final int type;
    public final SdkHelper.RequestCallBack callBack;

    @Override
    public final void onResult(JSONObject jsonObject, boolean success) {
        int i = this.type;
        SdkHelper.RequestCallBack callBack = this.callBack;
        boolean changed = false;
        switch (i) {
            case 0:
                Context context2 = SdkHelper.appContext;
                if (success) {
                    // data should be an array of objects holding config_key and config_value; when
                    // a key appears more than once, the last entry wins.
                    JSONArray data = jsonObject.optJSONArray("data");
                    String defaultConfig = null;
                    String adConfig = null;
                    for (int i2 = 0; i2 < data.length(); i2++) {
                        JSONObject item = data.optJSONObject(i2);
                        if (item.optString("config_key").equals("default")) {
                            defaultConfig = item.optString("config_value");
                        } else if (item.optString("config_key").equals("ad_config")) {
                            adConfig = item.optString("config_value");
                        }
                    }
                    // A key absent from the response is stored as "{}", which replaces any value
                    // cached earlier instead of keeping it.
                    if (defaultConfig == null) {
                        defaultConfig = "{}";
                    }
                    String oldDefaultConfig = SpUtils.getString("pref_default", "{}");
                    SpUtils.putString("pref_default", defaultConfig);
                    changed = !defaultConfig.equals(oldDefaultConfig);
                    if (adConfig == null) {
                        adConfig = "{}";
                    }
                    String oldAdConfig = SpUtils.getString("pref_ad_config", "{}");
                    SpUtils.putString("pref_ad_config", adConfig);
                    // only a changed ad config re-initialises the third-party SDKs
                    changed = !adConfig.equals(oldAdConfig);
                }
                if (changed) {
                    // With this instance as listener, onInitFinished rather than onResult
                    // completes the flow; type 2 only matters if onResult is called on it, where
                    // it takes the default branch.
                    ThirdAdSdk.initThirdSdks(SdkHelper.appContext, new ConfigSyncCallback(callBack, 2));
                    return;
                } else {
                    if (callBack != null) {
                        callBack.finish();
                        return;
                    }
                    return;
                }
            default:
                Context context3 = SdkHelper.appContext;
                // Types other than 0 call finish only for a successful result.
                if (success && callBack != null) {
                    callBack.finish();
                }
                return;
        }
    }

    @Override
    public final void onInitFinished() {
        Context context = SdkHelper.appContext;
        // All ads are loaded before the caller's finish runs, so finish comes after loadAll
        // returns.
        AllAdManager.pendingLoad = true;
        AllAdManager.loadAll();
        SdkHelper.RequestCallBack callBack = this.callBack;
        if (callBack != null) {
            callBack.finish();
        }
    }

    public ConfigSyncCallback(SdkHelper.RequestCallBack requestCallBack, int i) {
        this.type = i;
        this.callBack = requestCallBack;
    }


}
