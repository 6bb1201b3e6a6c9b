/*
 * Runnable that delivers a JSON result to a ConfigRequestHelper.Response, with the behaviour
 * chosen by a type code given to the constructor.
 */
package com.sv.core;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigCallbackTask implements Runnable {
    public final int type;
    public final ConfigRequestHelper.Response responseCallback;
    public final JSONObject json;

    @Override
    public final void run() {
        boolean success = false;
        int i = this.type;
        JSONObject jsonObject = this.json;
        ConfigRequestHelper.Response response = this.responseCallback;
        // Type 0 reports success only when the JSON's code field is 0, where a missing code reads
        // as -1 and counts as failure, and it does nothing without a callback. Any other type
        // always reports failure and needs a non-null callback.
        switch (i) {
            case 0:
                AtomicBoolean atomicBoolean0 = ConfigRequestHelper.isRequesting;
                if (response != null) {
                    if (jsonObject.optInt("code", -1) == 0) {
                        success = true;
                    }
                    response.onResult(jsonObject, success);
                }
                return;
            default:
                AtomicBoolean atomicBoolean1 = ConfigRequestHelper.isRequesting;
                response.onResult(jsonObject, false);
                return;
        }
    }

    public ConfigCallbackTask(ConfigRequestHelper.Response response, JSONObject jsonObject, int i) {
        this.type = i;
        this.responseCallback = response;
        this.json = jsonObject;
    }

}
