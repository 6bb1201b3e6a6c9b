package com.sv.utils;

import com.sv.entity.AdValue;

public class AdmobAdValueUtils {

    /**
     * The AdValue of an ad AdMob served itself: the first GMS object under ad that holds "USD", read
     * as AdmobAdValueMediationUtils reads it, with no ad unit to match. Throws when none parses.
     */
    public static AdValue findAdValue(Object ad) {
        return AdmobAdValueMediationUtils.findAdValue(ad, null);
    }
}
