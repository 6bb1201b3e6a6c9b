/*
 * Defines what every ad type reports: its revenue, its source, and whether it is ready or has
 * expired.
 */
package com.sv.base;

public interface BaseAd {
    double getRevenue();

    String getAdSource();

    boolean isReady();

    boolean isExpired();
}
