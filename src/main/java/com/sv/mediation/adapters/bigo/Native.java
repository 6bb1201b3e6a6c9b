/*
 * Adapts a Bigo native ad to the mediation layer's native interface. load stores the load
 * listener, observes the context's lifecycle and calls requestAd. requestAd waits for SDK init,
 * checks the ad-unit config and the loading flag, and then starts one Bigo load that stores the
 * ad, its bid revenue and its load time. show inflates the chosen layout into a parent
 * FrameLayout, fills its text views from the ad and registers them with Bigo. At impression it
 * logs revenue, reports success, drops the ad and starts the next load. destroyAd releases the
 * held ad.
 */
package com.sv.mediation.adapters.bigo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sv.base.BaseNative;
import com.sv.base.plat.BaseBigoAd;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class Native implements BaseNative, LifecycleEventObserver, BaseBigoAd {

    /**
     * The ad waiting to be shown. Each fill replaces it, and it is cleared only at impression or
     * by destroyAd, so isReady can stay true while a newer load is in flight.
     */
    public NativeAd nativeAd;
    public final String slotId;
    public long loadedTime = System.currentTimeMillis();
    public long requestTime = System.currentTimeMillis();
    public NativeListener listener;
    public NativeLoadListener loadListener;
    /**
     * Set from the bid as the bid price divided by 1000, so a price of 2.5 gives 0.0025. requestAd
     * resets it to 0, and it stays 0 when the ad has no bid.
     */
    public double revenue;
    /**
     * Chosen again on every show from the customViewLayout entry for key 3, falling back to the
     * small media layout. The constructor does not set it.
     */
    public int layoutId;
    public CountDownTimer initWaitTimer;
    /**
     * Kept on the instance because the interaction listener reads it later. Events therefore
     * report whatever placement the latest show stored.
     */
    public String placement;
    public final int adTypeId;
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Native(String slotId, int adTypeId) {
        this.slotId = slotId;
        this.adTypeId = adTypeId;
    }

    @Override
    public String getAdSource() {
        return "Bigo";
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // Computed the same way as in the interstitial adapter. show in this class checks only
        // that nativeAd is non-null, not whether it has expired.
        return System.currentTimeMillis() - loadedTime > Config.getExpiredTime();
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    /**
     * Follows the same flow as the interstitial adapter's requestAd, except that the ad-unit check
     * passes false for the cache flag and the held nativeAd is kept while the load runs.
     */
    public final void requestAd(Context context) {
        boolean needWait = !Init.initialized;
        if (needWait) {
            if (initWaitTimer == null) {
                // Poll until the Bigo SDK has finished initializing, then retry the request
                initWaitTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onFinish() {
                        initWaitTimer = null;
                        if (loadListener != null) {
                            loadListener.onLoadResult(false);
                        } else {
                            LogUtils.debug("Bigo Native waiting sdk init overtime...");
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            initWaitTimer.cancel();
                            initWaitTimer = null;
                            requestAd(context);

                        } else {
                            LogUtils.debug("Bigo Native waiting sdk init finish...");
                        }
                    }
                }.start();
            }
        }
        // If isJudgeInit is false, the load proceeds before init while the poller keeps running.
        // The poller's later retry then meets the loading check if this load has not finished.
        if (needWait && Config.isJudgeInit()) {
            return;
        }
        if (!LoadConfig.isAdUnitDisplayable(slotId, false)) {
            if (loadListener != null) {
                loadListener.onLoadResult(false);
            }
            return;
        }
        boolean currentLoading = loading.get();
        if (currentLoading) {
            if (loadListener != null) {
                loadListener.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = slotId;
        logEvent("adLoad", builder);
        requestTime = System.currentTimeMillis();
        revenue = 0;
        NativeAdRequest request = new NativeAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        AbstractAdLoader loader = new NativeAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<NativeAd>() {
                    @Override
                    public void onError(@NonNull AdError adError) {
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        builder.code = adError.getCode();
                        builder.errMsg = adError.getMessage();
                        builder.adId = slotId;
                        logEvent("adLoadFailed", builder);
                        loading.set(false);
                        if (loadListener != null) {
                            loadListener.onLoadResult(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull NativeAd nativeAd) {
                        // The ad is stored first, so isReady is already true when loadListener
                        // hears the result.
                        Native.this.nativeAd = nativeAd;
                        loadedTime = System.currentTimeMillis();
                        loading.set(false);
                        if (nativeAd.getBid() != null) {
                            revenue = (nativeAd.getBid().getPrice() / 1000.0);
                        }
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        builder.adId = slotId;
                        logEvent("adFill", builder);
                        if (loadListener != null) {
                            loadListener.onLoadResult(true);
                        }
                    }
                }).build();

        // Unlike the interstitial adapter, the previous nativeAd is not cleared here, so an ad not
        // yet shown stays ready until it is replaced.
        loading.set(true);
        loader.loadAd(request);
    }

    /**
     * Releases the Bigo ad and clears the reference, so isReady turns false and a later show hides
     * the parent. The init poller and the loading flag are left untouched.
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Adds the shared source and ad-type fields, resolved from adTypeId through AdType.fromType,
     * before passing the event to AdLogHelper.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.adSource = "Bigo";
        builder.medSource = "Bigo";
        AdType adType = AdType.fromType(adTypeId);
        builder.adTypeAlias = adType.alias;
        builder.adType = adType.typeId;
        AdLogHelper.logEvent(builder, event);
    }

    @Override
    public void load(Context context, NativeLoadListener loadListener) {
        this.loadListener = loadListener;
        if (context instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) context;
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.addObserver(this);
        }
        requestAd(context);
    }

    @Override
    public void notifyLoss(Double price, String reason) {
        if (nativeAd != null && nativeAd.getBid() != null) {
            // The price is multiplied by 1000, which reverses the division in onAdLoaded. Because
            // nativeAd must already be non-null here, isReady is true and the third argument is
            // 101.
            nativeAd.getBid().notifyLoss(price * 1000, reason, isReady() ? 101 : 2);
        }
    }

    @Override
    public void notifyWin(Double price, String source) {
        if (nativeAd != null && nativeAd.getBid() != null) {
            nativeAd.getBid().notifyWin(price * 1000, source);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // On destroy only the init poller is cancelled; the held ad is released only through
        // destroyAd.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (initWaitTimer != null) {
                initWaitTimer.cancel();
                initWaitTimer = null;
            }
        }
    }

    @Override
    public void show(Map<Integer, Integer> customViewLayout, String placement, Boolean defaultEnabled, FrameLayout parent, NativeListener nativeListener) {
        // customViewLayout must be non-null. When there is no entry for key 3, the small media
        // layout is used instead.
        if (customViewLayout.get(3) == null) {
            layoutId = R.layout.layout_native_ad_media_small;
        } else {
            layoutId = customViewLayout.get(3);
        }
        listener = nativeListener;
        this.placement = placement;
        boolean disabled = !LoadConfig.isAdUnitDisplayable(slotId, false) || !Config.isEnabled(this.placement, defaultEnabled);
        if (disabled) {
            parent.setVisibility(View.GONE);
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        if (nativeAd == null) {
            parent.setVisibility(View.GONE);
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        nativeAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Native.this.placement;
                builder.adId = slotId;
                logEvent("adShowFailed", builder);
            }

            @Override
            public void onAdImpression() {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Native.this.placement;
                builder.adId = slotId;
                logEvent("adShow", builder);
                AdLogParams.Builder builder2 = new AdLogParams.Builder();
                builder2.sceneAlias = Native.this.placement;
                builder2.adId = slotId;
                builder2.value = revenue;
                builder2.currency = "USD";
                builder2.revenue = builder2.value;
                logEvent("adRevenue", builder2);
                RevenueUtils.trackRevenue(revenue);
                // For native ads, success is reported at impression. The shown ad is dropped, so it
                // is not shown again with the next ad's revenue, and the reload uses the parent's
                // context and no load listener.
                if (listener != null) {
                    listener.onResult(true);
                }
                Native.this.nativeAd = null;
                Native.this.load(parent.getContext(), null);
            }

            @Override
            public void onAdClicked() {
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.sceneAlias = Native.this.placement;
                builder.adId = slotId;
                logEvent("adClick", builder);
            }
        });
        // An earlier failed show may have hidden the parent, so it is made visible again before
        // the ad is drawn.
        if (parent.getVisibility() == View.GONE || parent.getVisibility() == View.INVISIBLE) {
            parent.setVisibility(View.VISIBLE);
        }
        // Clearing the parent first keeps a single ad view in it. inflate with attachToRoot true
        // adds the layout to parent and returns parent itself, so the lookups below search within
        // it.
        parent.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = layoutInflater.inflate(layoutId, parent, true);
        // The headline, body, call-to-action, warning and advertiser views are used below without
        // null checks, so any custom layout must provide those ids.
        NativeAd ad = nativeAd;
        FrameLayout containerView = mainView.findViewById(R.id.ad_body);
        MediaView mediaView = mainView.findViewById(R.id.mediaView);
        ImageView iconView = mainView.findViewById(R.id.ad_image);
        AdOptionsView adOptionsView = mainView.findViewById(R.id.optionView);
        TextView headlineView = mainView.findViewById(R.id.ad_headline);
        headlineView.setTag(2);
        headlineView.setText(ad.getTitle());
        TextView bodyView = mainView.findViewById(R.id.ad_body_text);
        bodyView.setTag(6);
        bodyView.setText(ad.getDescription());
        Button ctaView = mainView.findViewById(R.id.ad_call_to_action);
        ctaView.setTag(7);
        ctaView.setText(ad.getCallToAction());
        TextView warningView = mainView.findViewById(R.id.ad_warn_text);
        warningView.setTag(8);
        warningView.setText(ad.getWarning());
        TextView advertiserView = mainView.findViewById(R.id.ad_advertiser);
        advertiserView.setText(ad.getAdvertiser());
        // Only the headline, body and call-to-action views are passed as clickable views. The
        // warning and advertiser texts are filled in but not registered.
        ad.registerViewForInteraction(containerView, mediaView, iconView, adOptionsView, Arrays.asList(headlineView, bodyView, ctaView));

    }
}
