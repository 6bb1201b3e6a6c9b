/*
 * Meta ads refresh their revenue when BaseAdManager finds it at zero.
 */
package com.sv.base.plat;

public interface BaseMetaAd {
    void refreshRevenue();
}
