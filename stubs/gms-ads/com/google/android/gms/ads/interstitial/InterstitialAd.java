// Plain stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        fill(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        present(null);
    }
}
