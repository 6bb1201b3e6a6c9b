// Plain stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
