/*
 * Loads and shows an AdMob banner through an AdView, and logs each stage (load request, fill,
 * failure, impression, click, paid revenue) through logEvent, which adds the AdMob and Banner
 * tags. load stores the listener and placement, observes a ComponentActivity host's lifecycle and
 * calls requestAd. requestAd may first poll until Init.initialized, then checks the display,
 * placement and limit gates, and only then builds a fresh AdView and request. The listener's
 * onLoaded runs on fill, on failure, when a gate refuses, and if the wait timer finishes. show
 * puts the view into the softly held container, and destroy or ON_DESTROY releases the view and
 * the timer.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.sv.base.BaseBanner;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.entity.AdValue;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdLogHelper;
import com.sv.utils.AdmobAdValueMediationUtils;
import com.sv.utils.AdmobAdValueUtils;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.lang.ref.SoftReference;

public class Banner implements BaseBanner, LifecycleEventObserver, BaseAdmobAd {
    public AdView adView;
    public final String adUnitId;
    public double revenue;
    public boolean ready = false;
    /**
     * Starts at construction, so until the first fill isExpired measures from when the object was
     * made; onAdLoaded later moves it to the fill time.
     */
    public long loadTime = System.currentTimeMillis();
    /**
     * Reset by each requestAd and zeroed by consumeElapsedSeconds, so only the first fill or
     * failure after a request reports a real duration.
     */
    public long requestTime = System.currentTimeMillis();
    /**
     * Held softly so the banner does not keep the container alive; show does nothing once it is
     * cleared, or after destroy sets it to null.
     */
    public SoftReference<FrameLayout> container;
    public String placement = "";
    public final Boolean collapsible;
    public BannerLoadListener loadListener;
    public CountDownTimer initWaitTimer;

    // Seconds since the last request (at least 1), then clears the request time.
    public static Long consumeElapsedSeconds(Banner banner) {
        // Zero means the time was already consumed, so a second callback for the same request
        // reports 0. For example, a request at 10000 ms and a fill at 10400 ms give 0 s, which is
        // raised to 1; a fill at 13700 ms gives 3, because integer division truncates.
        if (banner.requestTime == 0) return 0L;
        long s = (System.currentTimeMillis() - banner.requestTime) / 1000;
        if (s == 0) s = 1;
        banner.requestTime = 0L;
        return s;
    }


    public Banner(@NonNull String adUnitId, @NonNull FrameLayout container, boolean collapsible) {
        this.adUnitId = adUnitId;
        this.container = new SoftReference<>(container);
        this.collapsible = collapsible;
    }

    @Override
    public void destroy() {
        // Stops the init wait, so it does not request an ad for a destroyed host.
        if (initWaitTimer != null) {
            initWaitTimer.cancel();
            initWaitTimer = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
            container = null;
        }
    }

    /**
     * Before init finishes, with init checking on, a timer polls every 500 ms. With a
     * Long.MAX_VALUE duration, onFinish is practically never reached. The null check keeps at most
     * one timer at a time.
     */
    public final void requestAd(Context context, Boolean defaultEnabled) {
        boolean waitingInit=false;

        if (!Init.initialized && Config.isJudgeInit()) {
            if (initWaitTimer == null) {
                // After init is set, onTick cancels and nulls the timer before calling requestAd
                // again, so the new call passes the init check and a later wait can create a fresh
                // timer.
                initWaitTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    public void onFinish() {
                        initWaitTimer = null;
                        if (loadListener != null) {
                            loadListener.onLoaded();
                        } else {
                            LogUtils.debug("Admob Banner waiting sdk init overtime...");
                        }

                    }
                    public void onTick(long l) {
                        if (Init.initialized) {
                            initWaitTimer.cancel();
                            initWaitTimer = null;
                            requestAd(context, defaultEnabled);
                        } else {
                            LogUtils.debug("Admob Banner waiting sdk init finish...");
                        }
                    }
                };
                initWaitTimer.start();
            }
            waitingInit=true;
        }


        // When isJudgeInit() is false, loading goes ahead before init finishes and no timer is
        // started to request again after init.
        if (waitingInit&&Config.isJudgeInit()){
            return;
        }
        String adUnitId = this.adUnitId;
        // Every gate that fails still calls onLoaded, so the caller is not left waiting.
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, false) || !Config.isEnabled(placement,defaultEnabled) || isLimit()) {
            if (loadListener != null) {
                loadListener.onLoaded();
            }
            return;
        }

        // Captured in a local variable, so this request's callbacks log the placement it had when
        // it was made, even if load changes the field later.
        String pl = this.placement;
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = pl;
        builder.adId = adUnitId;
        logEvent("adLoad", builder);

        com.sv.common.AdType adType = AdType.BANNER;
        // Cleared for each request, so the adFill log shows revenue only if setRevenue runs after
        // this point and before the fill.
        revenue = 0;
        requestTime = System.currentTimeMillis();

        // A view from an earlier request is released before it is replaced.
        if (adView != null) {
            adView.destroy();
        }
        this.adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setOnPaidEventListener(new OnPaidEventListener() {
            public void onPaidEvent(@NonNull com.google.android.gms.ads.AdValue adValue) {
                // Converts micros to currency units: 250000 micros gives 0.25.
                double r = ((double) adValue.getValueMicros()) / 1000000;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = pl;
                builder.adSource = getAdSource();
                builder.value = builder.revenue = r;
                builder.currency = "USD";
                builder.adId = Banner.this.adUnitId;

                logEvent("adRevenue", builder);
                RevenueUtils.trackRevenue(r);

                // Stored per ad unit id, and read back by getLastRevenue.
                AdmobRevenueUtils.recordRevenue(r, Banner.this.adUnitId);
            }
        });
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks recorded here feed AdmobLimitUtils.isLimit, which can block later
                // requests and show.
                AdmobLimitUtils.recordClick(adType);

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.sceneAlias = pl;
                builder.adId = Banner.this.adUnitId;
                logEvent("adClick", builder);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // Here loadTime holds the elapsed seconds of the request, not a timestamp like the
                // field of the same name.
                builder.loadTime = consumeElapsedSeconds(Banner.this);
                builder.sceneAlias = pl;
                builder.code = loadAdError.getCode();
                builder.errMsg = loadAdError.getMessage();
                builder.adId = Banner.this.adUnitId;
                logEvent("adLoadFailed", builder);

                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }

            @Override
            public void onAdImpression() {

                super.onAdImpression();
                AdmobLimitUtils.recordShow(adType);

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.sceneAlias = pl;
                builder.adId = Banner.this.adUnitId;
                logEvent("adShow", builder);

            }

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                long t = System.currentTimeMillis();
                // Resets the field that isExpired measures from, so the expiry window starts at
                // this fill.
                loadTime = t;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.sceneAlias = pl;
                builder.revenue = Banner.this.revenue;
                builder.loadTime = consumeElapsedSeconds(Banner.this);
                builder.adId = Banner.this.adUnitId;
                logEvent("adFill", builder);

                // Set only here; the reset at the end of requestAd runs before loadAd, so it
                // cannot overwrite this asynchronous callback for the same request.
                ready = true;
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // A new request makes the banner not ready until its own onAdLoaded fires.
        ready = false;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // Collapsible banners pass the "collapsible" extra as "bottom" through the AdMob adapter's
        // network extras; other banners send a plain request.
        if (collapsible) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");

            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        AdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Stamps the mediation source, the type alias and the numeric ad type 1 on every event before
     * it is handed to AdLogHelper.
     */
    public final void logEvent(String type, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";
        builder.adTypeAlias = "Banner";
        builder.adType = 1;

        AdLogHelper.logEvent(builder, type);
    }

    @Override
    public String getAdSource() {

        try {
            // Throws a NullPointerException before any response exists or after adView is nulled;
            // it is caught, and null is returned.
            return adView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public double getCrackRevenue(int crackRevenueType) {

        try {
            AdValue adValue = null;
            // Type 1 reads the value from the view directly, type 5 goes through the mediation
            // lookup with the unit id, and any other type returns 0.
            if (crackRevenueType == 1) {
                adValue = AdmobAdValueUtils.findAdValue(adView);
            } else if (crackRevenueType == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(adView, adUnitId);
            }

            // A missing or non-positive value gives 0; otherwise micros become units, so 1500000
            // gives 1.5.
            if (adValue != null && adValue.valueMicros > 0) {
                return adValue.valueMicros / 1000000.0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void load(@NonNull Context context, String placement,Boolean defaultEnabled, BannerLoadListener listener) {
        this.loadListener = listener;
        this.placement = placement;
        // Only ComponentActivity hosts are observed; with any other context the view is released
        // only when destroy is called.
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }

        requestAd(context,defaultEnabled);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Destroys the view but keeps the reference and the ready flag, and stops the init wait.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (adView != null) {
                adView.destroy();
            }
            if (initWaitTimer != null) {
                initWaitTimer.cancel();
                initWaitTimer = null;
            }
        }
    }

    @Override
    public void show() {
        // Once the banner show/click limit is reached, nothing is attached.
        if (isLimit()) return;
        if (container != null && container.get() != null) {
            // A hidden or gone container is made visible, then emptied, so this view is its only
            // child.
            if (container.get().getVisibility() == View.GONE || container.get().getVisibility() == View.INVISIBLE) {
                container.get().setVisibility(View.VISIBLE);
            }
            container.get().removeAllViews();
            container.get().addView(adView);
        }
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // loadTime is in milliseconds, so Config.getExpiredTime is compared as milliseconds since
        // construction or the last fill.
        return System.currentTimeMillis() - loadTime > Config.getExpiredTime();
    }

    @Override
    public boolean isLimit() {
        // Counts only the limits recorded for the BANNER type, by onAdClicked and onAdImpression.
        return AdmobLimitUtils.isLimit(AdType.BANNER);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setRevenue(double revenue) {
        // Overwritten with 0 by the next requestAd, and logged in the adFill event if set before
        // the fill.
        this.revenue = revenue;
    }
}
