package com.sv.mediation.adapters.bigo;

import androidx.annotation.NonNull;

import com.sv.entity.AdLogParams;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAd;

class Banner$2 implements AdLoadListener<BannerAd> {
    public final Banner owner;

    public Banner$2(final Banner banner) {
        this.owner = banner;
    }

    @Override
    public void onAdLoaded(@NonNull BannerAd bannerAd) {
        // An ad from an earlier request is released before it is replaced.
        if (this.owner.ad != null) {
            this.owner.ad.destroy();
        }
        this.owner.ad = bannerAd;
        this.owner.loadTime = System.currentTimeMillis();
        if (bannerAd.getBid() != null) {
            // Example: a price of 2.0 gives revenue 0.002. With no bid, revenue stays at the 0 set
            // in startLoad.
            this.owner.revenue = bannerAd.getBid().getPrice() / 1000.0d;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = this.owner.placement;
        // Also zeroes requestTime, so a later callback for the same request reports 0.
        builder.loadTime = Banner.takeRequestDuration(this.owner);
        builder.adId = this.owner.slotId;
        this.owner.logEvent("adFill", builder);
        // ready is set after logging, and the listener is notified last, so it sees the ad and
        // ready == true.
        this.owner.ready = true;
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoaded();
        }
    }

    @Override
    public void onError(@NonNull AdError adError) {
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = this.owner.placement;
        // On failure ready stays false, as startLoad set it. The listener is still notified.
        builder.loadTime = Banner.takeRequestDuration(this.owner);
        builder.code = adError.getCode();
        builder.errMsg = adError.getMessage();
        builder.adId = this.owner.slotId;
        this.owner.logEvent("adLoadFailed", builder);
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoaded();
        }
    }
}
