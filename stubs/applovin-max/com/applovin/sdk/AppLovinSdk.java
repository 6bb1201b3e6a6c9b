// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** One instance per SDK key; nothing is fetched. */
public class AppLovinSdk {
    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();
    private static boolean initialized;
    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return INSTANCES.computeIfAbsent(sdkKey, key -> new AppLovinSdk());
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }
}
