/*
 * Loads a MAX banner into a full-width view and places it in a container supplied by the caller
 * when show() runs. load() registers for the activity lifecycle and calls tryLoad. tryLoad waits
 * on Init's static flag when init checking is on, applies the placement and unit rules, builds a
 * fresh MaxAdView and starts a request. The view's listener logs fill, failure, display, click and
 * revenue events through logEvent, pauses refresh and reports to the load listener, until show()
 * drops that listener and resumes refresh. destroy() or the activity's ON_DESTROY releases the
 * view and any init poller.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.sv.base.BaseBanner;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.lang.ref.SoftReference;

public class Banner implements BaseBanner, LifecycleEventObserver {
    public final String adUnitId;
    /**
     * Held softly so the banner does not keep the container alive. show() attaches nothing once
     * the reference has been cleared, and destroy() drops it.
     */
    public SoftReference<FrameLayout> containerRef;
    public MaxAdView adView;
    public String placement = "";
    public BannerLoadListener loadListener;
    /**
     * Set true by a fill and false by each new request, and returned by isReady(). The load
     * listener's onLoaded fires on success and failure alike, so this flag is what tells them
     * apart.
     */
    public boolean ready = false;
    /**
     * Starts at construction time, so before any fill isExpired() measures age from construction.
     */
    public long loadedTime = System.currentTimeMillis();
    public CountDownTimer timer;
    /**
     * Set when a request starts and zeroed by getElapsedSeconds, so only the first load result
     * after a tryLoad gets a real duration.
     */
    public long requestTime = System.currentTimeMillis();
    public double revenue;
    public String adSource = "";

    public Banner(@NonNull String adUnitId, @NonNull FrameLayout containerView, boolean inCollapsible) {
        this.adUnitId = adUnitId;
        containerRef = new SoftReference<>(containerView);
    }

    /**
     * Stores the listener and placement for the callbacks, then observes the activity lifecycle so
     * ON_DESTROY releases the view and poller. A context that is not a ComponentActivity gets no
     * such cleanup.
     */
    @Override
    public void load(@NonNull Context context, String placement, Boolean defaultEnabled, BaseBanner.BannerLoadListener l) {
        this.loadListener = l;
        this.placement = placement;
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
        tryLoad(context, defaultEnabled);
    }

    /**
     * Can run more than once per load: the init poller calls it again, with the same context and
     * default flag, after Init.initialized turns true.
     */
    public final void tryLoad(Context context, Boolean defaultEnabled) {
        boolean useInitCallback = !Init.initialized;
        // Without init checking the load goes ahead now, so no poller is started to load again.
        if (useInitCallback && Config.isJudgeInit()) {
            if (timer == null) {
                // Ticks every 500 ms. With a total of Long.MAX_VALUE ms, a tick that sees init
                // done is what ends the polling, and onFinish runs only if that whole span
                // elapses.
                timer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            // The poller is cancelled and cleared before the retry, so a later
                            // wait for init can start a new one.
                            timer.cancel();
                            timer = null;
                            tryLoad(context, defaultEnabled);
                        } else {
                            LogUtils.debug("MAX Banner waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        timer = null;
                        if (loadListener != null) {
                            loadListener.onLoaded();
                        } else {
                            LogUtils.debug("MAX Banner waiting sdk init overtime...");
                        }
                    }
                };
                timer.start();
            }
        }

        // With init checking on, the poller handles the load. Otherwise execution falls through,
        // and a null Init.sdk ends the attempt with onLoaded.
        if (useInitCallback && Config.isJudgeInit()) return;

        // A blocked unit, a disabled placement or a missing SDK ends the attempt through onLoaded,
        // so the caller is told to move on rather than left waiting.
        if (!LoadConfig.isAdUnitDisplayable(this.adUnitId, false)
                || !Config.isEnabled(placement, defaultEnabled)
                || Init.sdk == null) {
            if (loadListener != null) {
                loadListener.onLoaded();
            }
            return;
        }

        // Captured so the failure log keeps this request's placement even if a later load()
        // changes this.placement.
        final String rePlacement = this.placement;
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = rePlacement;
        builder.adId = this.adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        requestTime = System.currentTimeMillis();
        // A view from an earlier request is released before it is replaced.
        if (adView != null) {
            adView.destroy();
        }
        adView = new MaxAdView(this.adUnitId, Init.sdk, context);
        adView.setPlacement(rePlacement);
        // Stretch to the width of the screen
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Height is width / 6.4, the 320:50 banner ratio. For a 1080 px wide screen that is
        // 168.75, truncated to 168 px.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width / 6.4F)));

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = maxAd.getNetworkName();
                builder.sceneAlias = maxAd.getPlacement();
                // Reads and zeroes requestTime, so a later fill from auto-refresh logs a load time
                // of 0.
                builder.loadTime = getElapsedSeconds(Banner.this);
                builder.adId = adUnitId;
                builder.networkAdId = maxAd.getNetworkPlacement();
                logEvent("adFill", builder);
                loadedTime = System.currentTimeMillis();
                ready = true;
                revenue = maxAd.getRevenue();
                adSource = maxAd.getNetworkName();
                // Refresh stays off until show() restarts it, so the loaded ad is not replaced
                // before it is attached. show() drops the listener, so a refreshed ad after it
                // keeps refresh on and is not reported again.
                if (loadListener != null) {
                    adView.stopAutoRefresh();
                    loadListener.onLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadTime = getElapsedSeconds(Banner.this);
                builder.sceneAlias = rePlacement;
                builder.code = maxError.getCode();
                builder.errMsg = maxError.getMessage();
                builder.adId = Banner.this.adUnitId;
                logEvent("adLoadFailed", builder);
                // Failure is also reported through onLoaded. ready stays false, which is how
                // isReady() tells this case from a fill.
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = maxAd.getNetworkName();
                builder.sceneAlias = maxAd.getPlacement();
                builder.adId = Banner.this.adUnitId;
                builder.networkAdId = maxAd.getNetworkPlacement();
                logEvent("adShow", builder);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = maxAd.getNetworkName();
                builder.sceneAlias = maxAd.getPlacement();
                builder.adId = Banner.this.adUnitId;
                builder.networkAdId = maxAd.getNetworkPlacement();
                logEvent("adClick", builder);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = ad.getNetworkName();
                builder.sceneAlias = ad.getPlacement();
                builder.adId = Banner.this.adUnitId;
                // The same amount goes to both builder fields and to RevenueUtils.
                builder.value = builder.revenue = ad.getRevenue();
                builder.currency = "USD";
                builder.networkAdId = ad.getNetworkPlacement();
                logEvent("adRevenue", builder);
                RevenueUtils.trackRevenue(ad.getRevenue());
            }
        });
        // Reset just before loadAd, so isReady() and getAdSource() describe only this request
        // until it fills.
        ready = false;
        adSource = "";
        adView.loadAd();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Releases the view and the poller when the observed activity is destroyed. Unlike
        // destroy(), it leaves the fields set.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (adView != null) {
                adView.destroy();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void show() {
        // Clearing the listener stops onAdLoaded from pausing refresh or reporting again for later
        // refreshed ads.
        loadListener = null;
        // Requires adView, which only tryLoad creates and destroy() clears.
        adView.startAutoRefresh();
        if (null != containerRef && null != containerRef.get()) {
            if (containerRef.get().getVisibility() == View.GONE || containerRef.get().getVisibility() == View.INVISIBLE) {
                containerRef.get().setVisibility(View.VISIBLE);
            }
            // Removing existing children first leaves the banner as the container's only view.
            containerRef.get().removeAllViews();
            containerRef.get().addView(adView);
        }
    }

    @Override
    public boolean isExpired() {
        long exp = Config.getExpiredTime();
        // For example, with an expiry of 3,600,000 ms, an ad filled 3,600,001 ms ago counts as
        // expired.
        return System.currentTimeMillis() - loadedTime > exp;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public void destroy() {
        // Unlike the lifecycle path, this nulls the view and drops the container, but only when a
        // view exists.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
            containerRef = null;
        }
    }

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        // Stamps the mediation source, the type alias and type id 1 on every banner event before
        // handing it to AdLogHelper.
        builder.medSource = "Max";
        builder.adTypeAlias = "Banner";
        builder.adType = 1;
        AdLogHelper.logEvent(builder, eventName);
    }


    /**
     * 距发起加载的秒数（不足 1 秒记为 1），读取后清零
     */
    public static Long getElapsedSeconds(Banner banner) {
        Long seconds = 0L;
        // A requestTime of 0 means the value was already read, and the call then returns 0.
        if (banner.requestTime != 0L) {
            // Integer division floors the result: 2,700 ms gives 2 s, while 400 ms gives 0, which
            // the next line raises to 1.
            seconds = (System.currentTimeMillis() - banner.requestTime) / 1000L;
            if (seconds == 0L) seconds = 1L;
            banner.requestTime = 0L;
        }
        return seconds;
    }


}
