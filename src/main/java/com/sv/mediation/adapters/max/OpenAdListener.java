/*
 * Handles MAX callbacks for one Open. Load and failure both clear the loading flag, log using the
 * value from AdLogHelper.elapsed, and call the load callback. Display, display failure and click are logged, and
 * display failure also clears the full-screen showing flag and reports false to the show callback.
 * When the ad is hidden, it clears the full-screen showing flag, reports the show as done and
 * starts the next load with the activity captured at creation.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.FullScreenShowingHelper;

class OpenAdListener implements MaxAdListener {
    private final Open owner;
    private final Activity activity;

    OpenAdListener(Open owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Cleared first, so a load started from inside the callback passes the loading check.
        this.owner.loading.set(false);
        // Restarts the expiry window that Open.isExpired checks.
        this.owner.loadTime = System.currentTimeMillis();
        this.owner.revenue = (ad.getRevenue());
        this.owner.adSource = (ad.getNetworkName());

        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        logParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), this.owner.requestTime, 1000L);
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adFill", logParams);

        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onLoadResult(true);
            this.owner.loadCallback.onLoadError(this.owner.adUnitId, "open", "Max", ad);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        this.owner.loading.set(false);

        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), this.owner.requestTime, 1000L);
        logParams.code = error.getCode();
        logParams.errMsg = error.getMessage();
        logParams.adId = this.owner.adUnitId;
        this.owner.logEvent("adLoadFailed", logParams);

        if (this.owner.loadCallback != null) {
            this.owner.loadCallback.onLoadResult(false);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        // sceneAlias comes from the ad's own placement, not from the flag passed to show.
        logParams.sceneAlias = ad.getPlacement();
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adShow", logParams);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        logParams.sceneAlias = ad.getPlacement();
        logParams.code = error.getCode();
        logParams.errMsg = error.getMessage();
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adShowFailed", logParams);
        FullScreenShowingHelper.isShowing = false;

        if (this.owner.showCallback != null) {
            this.owner.showCallback.onShown(false);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Cleared before reporting, so the show callback already sees no full-screen ad showing.
        FullScreenShowingHelper.isShowing = false;

        if (this.owner.showCallback != null) {
            this.owner.showCallback.onShown(true);
        }
        // Passing null replaces the load callback, so nobody hears the result of this reload; the
        // reused appOpenAd loads again.
        this.owner.load(activity, null);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        logParams.sceneAlias = ad.getPlacement();
        logParams.adId = this.owner.adUnitId;
        logParams.networkAdId = ad.getNetworkPlacement();
        this.owner.logEvent("adClick", logParams);
    }

}
