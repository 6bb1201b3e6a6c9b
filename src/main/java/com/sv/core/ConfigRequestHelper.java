/*
 * Holds the shared flag that keeps config requests from overlapping, and builds the JSON body for
 * a config request.
 */
package com.sv.core;

import com.blankj.utilcode.util.GsonUtils;
import com.sv.base_params.model.BaseRequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigRequestHelper {
    /**
     * SdkHelper.requestConfig sets this before a request starts, and ConfigResponseHandler type 0
     * clears it when the result arrives.
     */
    public static final AtomicBoolean isRequesting = new AtomicBoolean();

    public interface Response {
        void onResult(JSONObject response, boolean success);
    }


    /**
     * Produces {"header": request params, "data": {"keys": ["ad_config", "default"]}}; those two
     * keys are the config_key values ConfigSyncCallback later picks out of the response.
     */
    public static String buildConfigRequest() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("header", BaseRequestParams.buildRequestParams());
        HashMap<String, Object> dataMap = new HashMap<>();
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ad_config");
        keys.add("default");
        dataMap.put("keys", keys);
        hashMap.put("data", dataMap);
        return GsonUtils.getGson().toJson(hashMap);
    }

}
