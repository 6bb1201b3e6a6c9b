/*
 * Logs each paid native impression as "adRevenue", using the placement captured when Native.show
 * attached this listener. The amount goes into both revenue and value, tagged USD, and the same
 * amount is passed to RevenueUtils.trackRevenue.
 */
package com.sv.mediation.adapters.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.sv.entity.AdLogParams;
import com.sv.utils.RevenueUtils;

class NativeRevenueListener implements MaxAdRevenueListener {
    private final Native owner;
    private final String placement;

    NativeRevenueListener(Native owner, final String placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adSource = ad.getNetworkName();
        // The placement is fixed per instance; each show installs a new listener with the current
        // one.
        logParams.sceneAlias = placement;
        logParams.adId = owner.adUnitId;
        logParams.revenue = logParams.value = ad.getRevenue();
        logParams.currency = "USD";
        logParams.networkAdId = ad.getNetworkPlacement();
        owner.logEvent("adRevenue", logParams);
        RevenueUtils.trackRevenue(ad.getRevenue());
    }
}
