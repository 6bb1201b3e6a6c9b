// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.mediation;

/** The ad every stand-in load fills: served by AppLovin's own network, revenue zero. */
public class MaxAdStandIn implements MaxAd {
    private final String adUnitId;
    private final String placement;

    public MaxAdStandIn(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    @Override
    public String getPlacement() {
        return placement;
    }
}
