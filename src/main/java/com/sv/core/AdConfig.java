/*
 * Looks up one ad unit by its auid in the ad config cached in preferences under pref_ad_config,
 * which ConfigSyncCallback writes after a config request. The stored text is parsed twice:
 * org.json first checks that it is valid JSON, then Gson maps it to AdConfigResponse, and the
 * units list is scanned in order.
 */
package com.sv.core;

import com.google.gson.Gson;
import com.sv.base_params.utils.SpUtils;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.LogUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {

    public static AdConfigResponse.UnitsDTO findUnit(String unitName) {
        JSONObject jsonObject;
        try {
            // A missing preference yields "{}", so with no cached config the result is null.
            String adConfig = SpUtils.getString("pref_ad_config", "{}");
            jsonObject = new JSONObject(adConfig);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        String string = jsonObject.toString();
        AdConfigResponse.UnitsDTO unitsDTO = null;
        try {
            AdConfigResponse adConfigResponse = new Gson().fromJson(string, AdConfigResponse.class);
            if (adConfigResponse != null) {
                List<AdConfigResponse.UnitsDTO> units = adConfigResponse.getUnits();
                if (units != null && !units.isEmpty()) {
                    Iterator<AdConfigResponse.UnitsDTO> it = units.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AdConfigResponse.UnitsDTO next = it.next();
                        // The first unit whose auid equals unitName wins, and later duplicates are
                        // ignored. A unit with a null auid ahead of the match throws here; the
                        // catch below turns that into a log line and a null result.
                        if (next.getAuid().equals(unitName)) {
                            unitsDTO = next;
                            break;
                        }
                    }
                }
            }
            return unitsDTO;
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtils.error("cant find " + unitName + " Units");
            return null;
        }
    }
}
