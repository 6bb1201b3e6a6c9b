/*
 * Plain stand-in for the Tenjin SDK (not served here): only the members the app calls. connect()
 * writes the attribution open to logcat under the tag "TenjinSDK"; nothing is sent anywhere.
 */
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public final class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static TenjinSDK instance;
    private final String apiKey;
    private AppStoreType appStore = AppStoreType.googleplay;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void connect() {
        Log.i("TenjinSDK", "connect " + apiKey + " " + appStore);
    }
}
