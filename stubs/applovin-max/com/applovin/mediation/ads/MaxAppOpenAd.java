// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.mediation.ads;

import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd extends MaxFullscreenAdStandIn {
    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId);
    }
}
