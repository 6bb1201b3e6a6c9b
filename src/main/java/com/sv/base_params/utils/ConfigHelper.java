/*
 * Reads the JSON object saved under pref_default and returns a new empty JSONObject when nothing
 * is stored or the text is not valid JSON.
 */
package com.sv.base_params.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {

    public static JSONObject getDefaultConfig() {
        JSONObject configObj;
        try {
            configObj = new JSONObject(SpUtils.getString("pref_default", "{}"));
        } catch (JSONException e) {
            configObj = new JSONObject();
            e.printStackTrace();
        }
        return configObj;
    }

}
