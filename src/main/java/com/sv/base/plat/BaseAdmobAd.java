/*
 * AdMob ads add a show and click limit and their own revenue sources, which BaseAdManager reads when
 * the ad reports no revenue of its own.
 */
package com.sv.base.plat;

public interface BaseAdmobAd {
    boolean isLimit();

    double getCrackRevenue(int platform);

    double getLastRevenue();

    void setRevenue(double revenue);
}
