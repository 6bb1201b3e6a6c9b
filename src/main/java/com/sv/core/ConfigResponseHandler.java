/*
 * First stage of handling a config response: it records the outcome, then passes the same JSON and
 * success flag on to the wrapped callback. Type 0 handles the app config request started by
 * SdkHelper.requestConfig. The other type handles a status response and sets preference flags from
 * it.
 */
package com.sv.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.SpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigResponseHandler implements ConfigRequestHelper.Response {
    public final int type;
    public final ConfigRequestHelper.Response callback;

    @Override
    public final void onResult(JSONObject jsonObject, boolean success) {
        int i = this.type;
        ConfigRequestHelper.Response response = this.callback;
        switch (i) {
            case 0:
                AtomicBoolean atomicBoolean0 = ConfigRequestHelper.isRequesting;
                // Cleared first, on both success and failure, so that a finished request does not
                // block later requestConfig calls.
                atomicBoolean0.set(false);
                if (success) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editor0 = SpUtils.getPrefs().edit();
                    // This timestamp feeds the config_interval check in SdkHelper.requestConfig.
                    // Failures leave it unchanged, so a failed request does not push back the next
                    // allowed attempt.
                    editor0.putLong("config_time", currentTimeMillis);
                    editor0.apply();
                    AdSdkEventUtils.dispatchEvent(new Bundle(), "configRequestSuccess");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", jsonObject.optString("reason"));
                    AdSdkEventUtils.dispatchEvent(bundle, "configRequestFail");
                }
                if (response != null) {
                    response.onResult(jsonObject, success);
                }
                return;
            default:
                AtomicBoolean atomicBoolean1 = ConfigRequestHelper.isRequesting;
                if (success) {
                    SpUtils.putBoolean("first_k", false);
                    // Only the exact string "super" in the data field turns k_status on, and
                    // Config.isEnabled reads that flag. Any other value, including a missing
                    // field, turns it off, while failed responses leave both flags untouched.
                    if (jsonObject.optString("data").equals("super")) {
                        SpUtils.putBoolean("k_status", true);
                    } else {
                        SpUtils.putBoolean("k_status", false);
                    }
                }
                if (response != null) {
                    response.onResult(jsonObject, success);
                }
                return;
        }
    }

    public ConfigResponseHandler(ConfigSyncCallback configSyncCallback, int i) {
        this.type = i;
        this.callback = configSyncCallback;
    }

}
