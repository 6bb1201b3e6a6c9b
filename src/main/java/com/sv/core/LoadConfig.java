/*
 * Decides whether an ad unit may be shown by reading a JSON config stored under the preference key
 * named by SdkHelper.initParams.configKey.
 */
package com.sv.core;

import android.text.TextUtils;

import com.sv.utils.SpUtils;

import org.json.JSONObject;

public class LoadConfig {

    /**
     * Returns false when the xss preference is set and force is false, and also for a null unit.
     * Otherwise it reads ad_unit.<adUnit>.display. A missing or unparsable config, a missing
     * ad_unit object, a missing unit entry or a missing display field all yield true, so ads show
     * by default.
     */
    public static boolean isAdUnitDisplayable(String adUnit, boolean force) {
        JSONObject adUnits;
        if (SpUtils.getPrefs().getBoolean("xss", false) && !force) {
            return false;
        }
        if (adUnit == null) {
            return false;
        }
        String configKey = SdkHelper.initParams.configKey;
        String string = SpUtils.getPrefs().getString(configKey, "");
        if (TextUtils.isEmpty(string)) {
            adUnits = new JSONObject();
        } else {
            try {
                adUnits = new JSONObject(string).optJSONObject("ad_unit");
                if (adUnits == null) {
                    adUnits = new JSONObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
                adUnits = new JSONObject();
            }
        }
        JSONObject unitConfig = adUnits.optJSONObject(adUnit);
        return unitConfig != null ? unitConfig.optBoolean("display", true) : true;
    }

}
