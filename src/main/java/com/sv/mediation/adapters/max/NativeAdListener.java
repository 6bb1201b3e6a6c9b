/*
 * Receives MAX callbacks for one Native. On fill it records load time, revenue and network, logs
 * "adFill", releases the previous ad, stores the new one, clears the loading flag and reports
 * true. On failure it logs the error code and message, clears loading and reports false. Clicks
 * are only logged, with the ad's own placement.
 */
package com.sv.mediation.adapters.max;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;

class NativeAdListener extends MaxNativeAdListener {
    private final Native owner;

    NativeAdListener(Native owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, final MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);

        // Restarts the expiry window that Native.isExpired checks.
        this.owner.loadTime = System.currentTimeMillis();
        this.owner.revenue = (ad.getRevenue());
        this.owner.adSource = (ad.getNetworkName());

        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        // AdLogHelper.elapsed gets the current time, the request time stamped in loadAd, and 1000L.
        logParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), this.owner.requestTime, 1000L);
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adFill", logParams);

        // destroyAd must run before the assignment, so it releases the previous ad and not the one
        // just loaded.
        this.owner.destroyAd();
        this.owner.ad = ad;

        // Cleared before reporting, so a listener that starts another load inside onLoadResult
        // passes the loading check.
        this.owner.loading.set(false);
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoadResult(true);
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);

        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), this.owner.requestTime, 1000L);
        logParams.code = error.getCode();
        logParams.errMsg = error.getMessage();
        logParams.adId = this.owner.adUnitId;
        this.owner.logEvent("adLoadFailed", logParams);

        // Same order as on fill: clearing first lets a retry from onLoadResult(false) get past the
        // loading check.
        this.owner.loading.set(false);
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoadResult(false);
        }
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        super.onNativeAdClicked(ad);

        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        logParams.sceneAlias = ad.getPlacement();
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adClick", logParams);
    }
}
