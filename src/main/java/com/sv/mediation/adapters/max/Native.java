/*
 * Wraps one MAX native ad unit. load() watches the activity lifecycle and calls loadAd. loadAd
 * either waits for SDK init through a NativeInitWaiter that polls every 500 ms, or requests an ad
 * from a MaxNativeAdLoader, whose NativeAdListener stores the filled ad and reports to
 * loadListener. show() renders the stored ad into the caller's FrameLayout with a fixed view
 * binder and logs the show. It then clears ad and, unless a request is in flight, adLoader and
 * starts a fresh load for the next show. The loading flag is set before each request and cleared
 * by the listener callbacks, so only one request runs at a time.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.sv.base.BaseNative;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * max native 广告
 */
public class Native implements BaseNative, LifecycleEventObserver {

    /**
     * Non-null only while a NativeInitWaiter runs; loadAd checks it so repeated loads start one
     * waiter, and both the waiter and ON_DESTROY reset it.
     */
    public CountDownTimer initTimer;

    public final int adTypeId;
    public final String adUnitId;

    public MaxAd ad;
    public MaxNativeAdLoader adLoader;

    /**
     * Set at construction and again on each fill; isExpired measures the age of the ad from this
     * time.
     */
    public long loadTime;
    public double revenue;
    public String adSource;

    public String placement;

    public long requestTime;

    public int layoutId;

    /**
     * Holds the container last rendered into, softly, so the view can still be collected; show
     * refuses to render again into that same container.
     */
    public SoftReference cachedLayout;

    public NativeLoadListener loadListener;

    public NativeListener nativeListener;

    /**
     * True from adLoader.loadAd() until NativeAdListener reports a fill or a failure; loadAd
     * rejects calls while it is true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Native(String adUnitId, int adTypeId) {
        this.loadTime = System.currentTimeMillis();
        this.requestTime = System.currentTimeMillis();
        this.adSource = "";
        this.adUnitId = adUnitId;
        this.adTypeId = adTypeId;
    }

    @Override
    public void load(Context context, final NativeLoadListener loadListener) {
        // Replaces any earlier listener; show reloads with null, so nobody hears the result of
        // that follow-up load.
        this.loadListener = loadListener;
        // Only a ComponentActivity has a lifecycle to observe; for other contexts, nothing cancels
        // the waiter on destroy.
        if (context instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) context;
            componentActivity.getLifecycle().addObserver(this);
        }
        loadAd(context);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Cancelling here stops the waiter from calling loadAd with a destroyed activity's
        // context.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (initTimer != null) {
                initTimer.cancel();
                initTimer = null;
            }
        }
    }

    public final void loadAd(final Context context) {
        boolean waitingInit = false;
        // The waiter is started only once; its ticks call loadAd again once Init.initialized
        // turns true.
        if (!Init.initialized) {
            if (initTimer == null) {
                initTimer = new NativeInitWaiter(this, Long.MAX_VALUE, 500, context).start();
            }
            waitingInit = true;
        }

        boolean cacheEnabled = false;
        // When Config.isJudgeInit() is true, the waiter owns the retry and no result is reported
        // now; otherwise the code falls through and fails below if Init.sdk is still null.
        if (waitingInit && Config.isJudgeInit()) return;
        // Each of these reports false at once: the unit is not displayable, the SDK is missing, or
        // a request is already in flight.
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled) || Init.sdk == null || loading.get()) {
            if (this.loadListener != null) {
                this.loadListener.onLoadResult(false);
            }
            return;
        }

        final AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adId = adUnitId;
        logEvent("adLoad", logParams);
        this.revenue = 0;
        this.requestTime = System.currentTimeMillis();

        // The loader is built lazily and reused; show() nulls it unless a request is in flight, so
        // the next load gets a fresh loader and listener.
        if (adLoader == null) {
            adLoader = new MaxNativeAdLoader(adUnitId, Init.sdk, context);
            adLoader.setNativeAdListener(new NativeAdListener(this));
        }

        loading.set(true);
        adLoader.loadAd();
    }

    /**
     * Hands the current ad back to its loader; NativeAdListener calls this before storing a newly
     * filled ad, so the old ad is released first.
     */
    public void destroyAd() {
        if (adLoader != null) {
            adLoader.destroy(ad);
        }
    }

    @Override
    public void show(Map<Integer, Integer> layoutMap, String placement, Boolean defaultEnabled, FrameLayout frameLayout, NativeListener nativeListener) {
        // Key 2 of layoutMap picks the layout; a missing entry falls back to the default native
        // layout.
        this.layoutId = layoutMap.get(2) == null ? R.layout.ad_max_native_def : layoutMap.get(2);
        this.nativeListener = nativeListener;
        this.placement = placement;
        boolean cacheEnabled = false;
        // A disabled unit or placement hides the container and reports false.
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled) || !Config.isEnabled(this.placement, defaultEnabled)) {
            frameLayout.setVisibility(View.GONE);
            if (nativeListener != null) {
                nativeListener.onResult(false);
            }
            return;
        }
        // 收益回调
        String currentPlacement = this.placement;
        // Set again on every show, so revenue events carry the placement of this display. There is
        // no loader before the first load, during the init wait, or after a reload that stopped
        // early.
        if (adLoader != null) adLoader.setRevenueListener(new NativeRevenueListener(this, currentPlacement));
        // Rendering again into the container it already holds is refused and reported as false.
        if (cachedLayout != null && cachedLayout.get() == frameLayout) {
            if (nativeListener != null) {
                nativeListener.onResult(false);
            }
            return;
        }

        // With no stored ad nothing is rendered, onResult(false) below fires and a reload starts.
        boolean rendered = ad != null && adLoader != null;
        if (rendered) {
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.options_view).setCallToActionButtonId(R.id.cta_button).build();
            MaxNativeAdView adView = new MaxNativeAdView(binder, frameLayout.getContext());

            adLoader.render(adView, ad);

            if (frameLayout.getVisibility() == View.GONE) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));


            AdLogParams.Builder logParams = new AdLogParams.Builder();
            logParams.adSource = ad.getNetworkName();
            logParams.sceneAlias = currentPlacement;
            logParams.adId = adUnitId;
            logEvent("adShow", logParams);

            // A network name containing "admob" sets a keyword on the SDK targeting data; any
            // other network clears all targeting data.
            if (ad.getNetworkName().toLowerCase().contains("admob")) {
                Init.sdk.getTargetingData().setKeywords(Arrays.asList("network:admob"));
            } else {
                Init.sdk.getTargetingData().clearAll();
            }
            cachedLayout = new SoftReference<>(frameLayout);
        }
        if (nativeListener != null) {
            nativeListener.onResult(rendered);
        }
        // 重置
        ad = null;
        // Nulling the loader makes the load below build a new one, and with ad null isReady
        // returns false until the next fill. A loader with a request in flight is kept, so its
        // fill can still be rendered.
        if (!loading.get()) adLoader = null;
        adSource = "";
        // 加载下一个
        Context context = frameLayout.getContext();
        load(context, null);
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public boolean isExpired() {
        // Example: an ad loaded at t=1000 ms with an expiry of 3600000 counts as expired once the
        // clock passes 3601000.
        return System.currentTimeMillis() - loadTime > Config.getExpiredTime();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    /**
     * Fills the mediation source and the ad type fields from adTypeId, then hands the params and
     * the event name to AdLogHelper.logEvent.
     */
    public final void logEvent(String event, AdLogParams.Builder logParams) {
        final AdType adType = AdType.fromType(adTypeId);
        logParams.medSource = "Max";
        logParams.adTypeAlias = adType.alias;
        logParams.adType = adType.typeId;
        AdLogHelper.logEvent(logParams, event);
    }
}
