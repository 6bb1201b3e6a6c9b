/*
 * Loads and shows a Bigo banner into a host FrameLayout and reports load, fill, show, click and
 * revenue events under the "Bigo" source. load records the placement and listener, then calls
 * startLoad. If the SDK is not initialized yet, startLoad may park behind a 500 ms poll timer that
 * calls it again later. AdFillListener stores the filled ad and its bid-derived revenue, marks the
 * banner ready and calls back. show attaches the ad view and logs impression revenue. The banner
 * is destroyed when the hosting activity's lifecycle reaches ON_DESTROY.
 */
package com.sv.mediation.adapters.bigo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sv.base.BaseBanner;
import com.sv.base.plat.BaseBigoAd;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.lang.ref.SoftReference;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class Banner implements BaseBanner, LifecycleEventObserver, BaseBigoAd {
    public BannerAd ad;
    public BannerLoadListener loadListener;
    /**
     * The start time of the current request in ms; takeRequestDuration resets it to 0 once a fill
     * or error has been logged.
     */
    public long requestTime;
    /**
     * A soft reference, so the banner does not keep the container alive; show checks it for null
     * before use.
     */
    public SoftReference<FrameLayout> layoutRef;
    public String placement;
    public CountDownTimer timer;
    /**
     * The bid price divided by 1000, set on fill and reset to 0 at each new request.
     */
    public double revenue;
    public final String slotId;
    public boolean ready = false;
    /**
     * Set at construction and again on each fill; isExpired measures age from this value.
     */
    public long loadTime = System.currentTimeMillis();

    public Banner(@NonNull String slotId, @NonNull FrameLayout container, boolean collapsible) {
        this.requestTime = System.currentTimeMillis();
        this.placement = "";
        this.slotId = slotId;
        this.layoutRef = new SoftReference<>(container);
    }

    // Seconds since the request started (at least 1); reported only once per request.
    public static Long takeRequestDuration(Banner banner) {
        long j = banner.requestTime;
        long j2 = 0;
        if (j != 0) {
            // Example: 2500 ms gives 2 s, and 400 ms gives 0, which is raised to 1; a second call
            // returns 0 because requestTime has been cleared.
            long currentTimeMillis = (System.currentTimeMillis() - banner.requestTime) / 1000;
            if (currentTimeMillis == 0) {
                currentTimeMillis = 1;
            }
            j2 = currentTimeMillis;
            banner.requestTime = 0L;
        }
        return j2;
    }

    @Override
    public void destroy() {
        // Stops the init poll, so it does not load for a destroyed host.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        BannerAd bannerAd = this.ad;
        if (bannerAd != null) {
            bannerAd.destroy();
            this.ad = null;
            // The container reference is dropped only when an ad existed, so a destroy before any
            // fill keeps it.
            this.layoutRef = null;
        }
    }

    public final void logEvent(@NonNull String event, @NonNull AdLogParams.Builder builder) {
        builder.medSource = "Bigo";
        builder.adSource = "Bigo";
        builder.adTypeAlias = "Banner";
        builder.adType = 1;
        AdLogHelper.logEvent(builder, event);
    }

    public final void startLoad(@NonNull final Context context, final Boolean defaultEnabled) {
        boolean waitingForInit;
        if (!Init.initialized && Config.isJudgeInit()) {
            if (this.timer == null) {
                // Polls until the Bigo SDK has finished initializing, then retries the load.
                this.timer = new InitWaitTimer(this, Long.MAX_VALUE, 500L, context, defaultEnabled).start();
            }
            waitingForInit = true;
        } else {
            waitingForInit = false;
        }
        // If Config.isJudgeInit() is true, the load waits for the poll timer. Otherwise it goes
        // ahead while the SDK is still uninitialized, and no poll timer loads again.
        if (waitingForInit && Config.isJudgeInit()) {
            return;
        }
        String str = this.slotId;
        // If the slot is not displayable or the placement is disabled, onLoaded is still called
        // below, so the caller is not left waiting; isReady stays false.
        if (LoadConfig.isAdUnitDisplayable(str, false) && Config.isEnabled(this.placement, defaultEnabled)) {
            final AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.sceneAlias = this.placement;
            builder.adId = str;
            logEvent("adLoad", builder);
            this.revenue = 0.0d;
            // Restarts the duration clock so the fill or error event reports the time taken by
            // this request alone.
            this.requestTime = System.currentTimeMillis();
            BannerAdRequest request = new BannerAdRequest.Builder().withSlotId(str).withAdSizes(AdSize.BANNER).build();
            AbstractAdLoader loader = new BannerAdLoader.Builder().withAdLoadListener(new AdFillListener(this)).build();
            // isReady stays false until AdFillListener records a fill.
            this.ready = false;
            loader.loadAd(request);
            return;
        }
        BannerLoadListener bannerLoadListener = this.loadListener;
        if (bannerLoadListener != null) {
            bannerLoadListener.onLoaded();
        }
    }

    @Override
    public void notifyLoss(Double d2, String str) {
        BannerAd bannerAd = this.ad;
        if (bannerAd != null && bannerAd.getBid() != null) {
            // The price is scaled back to the bid's per-thousand unit by multiplying by 1000, the
            // reverse of the division on fill; the reason code depends on whether this banner was
            // ready.
            this.ad.getBid().notifyLoss(d2.doubleValue() * 1000.0d, str, isReady() ? 101 : 2);
        }
    }

    @Override
    public void notifyWin(Double d2, String str) {
        BannerAd bannerAd = this.ad;
        if (bannerAd != null && bannerAd.getBid() != null) {
            // Example: a revenue of 0.002 is reported to the bid as 2.0.
            this.ad.getBid().notifyWin(d2 * 1000.0d, str);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    @Override
    public void load(@NonNull Context context, String placement, Boolean defaultEnabled, BaseBanner.BannerLoadListener bannerLoadListener) {
        this.loadListener = bannerLoadListener;
        this.placement = placement;
        // Only a ComponentActivity context gets automatic destruction; other contexts need an
        // explicit destroy().
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
        startLoad(context, defaultEnabled);
    }

    @Override
    public void show() {
        this.ad.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Banner.this.placement;
                builder.adId = Banner.this.slotId;
                Banner.this.logEvent("adClick", builder);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Banner.this.placement;
                builder.adId = Banner.this.slotId;
                Banner.this.logEvent("adShowFailed", builder);
            }

            @Override
            public void onAdImpression() {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Banner.this.placement;
                builder.adId = Banner.this.slotId;
                Banner.this.logEvent("adShow", builder);
                AdLogParams.Builder builder2 = new AdLogParams.Builder();
                builder2.sceneAlias = Banner.this.placement;
                builder2.adId = Banner.this.slotId;
                // The revenue is the value captured at fill time, so the adRevenue event and
                // trackRevenue both receive the bid price / 1000 in USD.
                double d2 = Banner.this.revenue;
                builder2.revenue = d2;
                builder2.value = d2;
                builder2.currency = "USD";
                Banner.this.logEvent("adRevenue", builder2);
                RevenueUtils.trackRevenue(Banner.this.revenue);
            }

            @Override
            public void onAdOpened() {
            }
        });
        // The interaction listener is attached first; the view is added only while the container
        // and the ad both still exist.
        if (this.layoutRef != null && this.layoutRef.get() != null && this.ad != null) {
            // The container is made visible before the ad is added.
            if (this.layoutRef.get().getVisibility() == View.GONE || this.layoutRef.get().getVisibility() == View.INVISIBLE) {
                this.layoutRef.get().setVisibility(View.VISIBLE);
            }
            // Clears any earlier view so the container holds a single banner.
            this.layoutRef.get().removeAllViews();
            this.layoutRef.get().addView(this.ad.adView());
        }
    }

    @Override
    public String getAdSource() {
        return "Bigo";
    }

    @Override
    public double getRevenue() {
        return this.revenue;
    }

    @Override
    public boolean isExpired() {
        // Config.getExpiredTime() is compared against milliseconds since construction or since the
        // last fill.
        return System.currentTimeMillis() - this.loadTime > Config.getExpiredTime();
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Runs with Long.MAX_VALUE as its length, so in practice only onTick ends the wait; it keeps
     * strong references to the banner and the context while running.
     */
    static class InitWaitTimer extends CountDownTimer {
        public final Banner owner;
        public final Context context;
        public final Boolean defaultEnabled;

        public InitWaitTimer(Banner banner, long millisInFuture, long interval, final Context context, final Boolean defaultEnabled) {
            super(millisInFuture, interval);
            this.owner = banner;
            this.context = context;
            this.defaultEnabled = defaultEnabled;
        }

        @Override
        public void onFinish() {
            // If the countdown does complete, the caller is told that loading is over even though
            // no request was made.
            this.owner.timer = null;
            if (this.owner.loadListener != null) {
                this.owner.loadListener.onLoaded();
            } else {
                LogUtils.debug("Bigo Banner waiting sdk init overtime...");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (Init.initialized) {
                // The timer is cancelled and cleared before startLoad runs, so no further ticks
                // fire and a later load can create a new timer.
                this.owner.timer.cancel();
                this.owner.timer = null;
                this.owner.startLoad(this.context, this.defaultEnabled);
            } else {
                LogUtils.debug("Bigo Banner waiting sdk init finish...");
            }
        }
    }

    static class AdFillListener implements AdLoadListener<BannerAd> {
        public final Banner owner;

        public AdFillListener(final Banner banner) {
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
                // Example: a bid price of 2.0 gives a revenue of 0.002; without a bid, the revenue
                // keeps the 0 set at request time.
                this.owner.revenue = bannerAd.getBid().getPrice() / 1000.0d;
            }
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.sceneAlias = this.owner.placement;
            builder.loadTime = Banner.takeRequestDuration(this.owner);
            builder.adId = this.owner.slotId;
            this.owner.logEvent("adFill", builder);
            this.owner.ready = true;
            if (this.owner.loadListener != null) {
                this.owner.loadListener.onLoaded();
            }
        }

        @Override
        public void onError(@NonNull AdError adError) {
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.sceneAlias = this.owner.placement;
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
}
