/*
 * Adapts a Bigo interstitial ad to the mediation layer's full-screen interface. load stores the
 * callback, ties this instance to the activity's lifecycle and calls requestAd. requestAd waits
 * for the Bigo SDK to initialize, checks the ad-unit config and the loading flag, and then starts
 * one Bigo load. The load listener stores the ad, its bid revenue and its load time, and reports
 * through loadCallback. show checks placement config, background state, readiness and expiry, then
 * attaches an interaction listener and shows the ad, optionally after a loading dialog and a
 * delay. After each impression the ad is dropped and a new load starts.
 */
package com.sv.mediation.adapters.bigo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sv.base.BaseFullScreen;
import com.sv.base.plat.BaseBigoAd;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.AdSdkTask;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

/**
 * Holds at most one ad, in interstitialAd. isReady is true only while that field is non-null, and
 * it is cleared when a new request starts and after each impression.
 */
public class Interstitial implements BaseFullScreen, LifecycleEventObserver, BaseBigoAd {
    public InterstitialAd interstitialAd;
    public final String slotId;
    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallback;
    public Dialog loadingDialog;
    /**
     * Starts at construction time, so isExpired measures from construction until the first fill
     * sets it.
     */
    public long loadedTime = System.currentTimeMillis();
    public long requestTime = System.currentTimeMillis();
    /**
     * Per-impression revenue from the winning bid. requestAd resets it to 0 and onAdLoaded sets it
     * to the bid price divided by 1000, so a bid price of 2.5 gives 0.0025. It stays 0 when the ad
     * carries no bid.
     */
    public double revenue;
    public final int layoutId;
    /**
     * Non-null only while requestAd is polling for SDK init. Keeping a single instance stops
     * repeated requests from starting several pollers.
     */
    public CountDownTimer initWaitTimer;
    public final int adTypeId;
    public boolean cacheEnabled = false;
    /**
     * True from loader.loadAd until Bigo calls onError or onAdLoaded. While it is true, further
     * requests report false at once instead of starting a second load.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Interstitial(final String slotId, int layoutId, int adTypeId, boolean cacheEnabled) {
        this.slotId = slotId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.cacheEnabled = cacheEnabled;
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
        // Config.getExpiredTime is compared with a millisecond difference. With a value of
        // 3600000, an ad filled 3600001 ms ago counts as expired, and show reloads instead of
        // displaying it.
        return System.currentTimeMillis() - loadedTime > Config.getExpiredTime();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null;
    }

    /**
     * Starts one Bigo load for slotId and reports each early exit as
     * loadCallback.onLoadResult(false). The captured activity is used only to re-enter this method
     * from the init poller.
     */
    public final void requestAd(Activity activity) {
        boolean needWait = !Init.initialized;
        if (needWait) {
            if (initWaitTimer == null) {
                // Poll until the Bigo SDK has finished initializing, then retry the request
                initWaitTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onFinish() {
                        initWaitTimer = null;
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        } else {
                            LogUtils.debug("BIGO Interstitial waiting sdk init overtime...");
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            // The poller is cancelled and cleared before re-entering requestAd, so
                            // the retry sees needWait false and does not start another poller.
                            initWaitTimer.cancel();
                            initWaitTimer = null;
                            requestAd(activity);

                        } else {
                            LogUtils.debug("BIGO Interstitial waiting sdk init finish...");
                        }
                    }
                }.start();
            }
        }
        // When Config.isJudgeInit is false, the request goes ahead before init and the poller
        // still re-enters requestAd later. If that first load is still in flight at that point,
        // the retry only reports false through the loading check below.
        if (needWait && Config.isJudgeInit()) {
            return;
        }
        if (!LoadConfig.isAdUnitDisplayable(slotId, cacheEnabled)) {
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }
        boolean currentLoading = loading.get();
        if (currentLoading) {
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = slotId;
        logEvent("adLoad", builder);
        // Reset before the load so that a failed request leaves 0 rather than the previous ad's
        // bid.
        revenue = 0;
        requestTime = System.currentTimeMillis();
        InterstitialAdRequest request = new InterstitialAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        AbstractAdLoader loader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<InterstitialAd>() {
                    @Override
                    public void onError(@NonNull AdError adError) {
                        loading.set(false);
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        builder.code = adError.getCode();
                        builder.errMsg = adError.getMessage();
                        builder.adId = slotId;
                        logEvent("adLoadFailed", builder);
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        loadedTime = System.currentTimeMillis();
                        loading.set(false);
                        // A fill without bid data keeps revenue at the 0 set in requestAd.
                        if (interstitialAd.getBid() != null) {
                            revenue = (interstitialAd.getBid().getPrice() / 1000.0);
                        }
                        Interstitial.this.interstitialAd = interstitialAd;
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        builder.adId = slotId;
                        logEvent("adFill", builder);
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(true);
                        }
                    }
                }).build();

        // Cleared before the load starts, so isReady stays false until onAdLoaded stores the new
        // ad, and show reloads in the meantime. The loading flag is set right before loadAd, so it
        // covers only a load that has actually started.
        this.interstitialAd = null;
        loading.set(true);
        loader.loadAd(request);
    }

    /**
     * Fills the source and ad-type fields shared by every event from this adapter, resolving
     * adTypeId through AdType.fromType, and then hands the builder to AdLogHelper.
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
    public void load(Activity activity, FullScreenLoadCallBack loadCallBack) {
        loadCallback = loadCallBack;
        if (activity instanceof ComponentActivity) {
            Lifecycle lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
        requestAd(activity);
    }

    @Override
    public void notifyLoss(Double price, String reason) {
        if (interstitialAd != null && interstitialAd.getBid() != null) {
            // Prices are multiplied by 1000 to undo the division in onAdLoaded, so 0.0025 becomes
            // 2.5. The enclosing check already requires interstitialAd to be non-null, so isReady
            // is true here and the third argument is 101.
            interstitialAd.getBid().notifyLoss(price * 1000, reason, isReady() ? 101 : 2);
        }
    }

    @Override
    public void notifyWin(Double price, String source) {
        if (interstitialAd != null && interstitialAd.getBid() != null) {
            interstitialAd.getBid().notifyWin(price * 1000, source);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Only the init poller is stopped on destroy. A load that has already started, or an ad
        // already held, is left as it is.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (initWaitTimer != null) {
                initWaitTimer.cancel();
                initWaitTimer = null;
            }
        }
    }

    @Override
    public void show(Activity activity, final String placement, Boolean defaultEnabled, @NonNull FullScreenShowCallBack showCallBack) {
        showCallback = showCallBack;
        boolean disabled = !Config.isEnabled(placement, defaultEnabled)
                || !LoadConfig.isAdUnitDisplayable(slotId, cacheEnabled)
                || SdkHelper.inBackMonitor.isInBackground();
        if (disabled) {
            if (showCallback != null) {
                showCallback.onShown(false);
            }
            return;
        }

        // A missing or expired ad starts a reload with a null load callback and reports this show
        // as failed. The caller has to call show again once a new ad has loaded.
        if (!isReady() || isExpired()) {
            load(activity, null);
            if (showCallback != null) {
                showCallback.onShown(false);
            }
            return;
        }
        // Set before any delay and cleared in onAdClosed, in onAdError, or when the ad is gone.
        FullScreenShowingHelper.isShowing = true;
        Runnable runnable = () -> {
            // Rechecked inside the runnable because it may run after a delay, during which a new
            // request can clear interstitialAd.
            if (interstitialAd != null) {
                interstitialAd.setAdInteractionListener(new AdInteractionListener() {
                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                        FullScreenShowingHelper.isShowing = false;
                        if (showCallback != null) {
                            showCallback.onShown(true);
                        }
                    }

                    @Override
                    public void onAdError(@NonNull AdError adError) {
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.sceneAlias = placement;
                        builder.adId = slotId;
                        builder.code = adError.getCode();
                        builder.errMsg = adError.getMessage();
                        logEvent("adShowFailed", builder);
                        FullScreenShowingHelper.isShowing = false;
                        if (showCallback != null) {
                            showCallback.onShown(false);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.sceneAlias = placement;
                        builder.adId = slotId;
                        logEvent("adShow", builder);

                        AdLogParams.Builder builder2 = new AdLogParams.Builder();
                        builder2.sceneAlias = placement;
                        builder2.adId = slotId;
                        builder2.value = revenue;
                        builder2.currency = "USD";
                        builder2.revenue = builder2.value;
                        logEvent("adRevenue", builder2);
                        RevenueUtils.trackRevenue(revenue);
                        // The shown ad is dropped before reloading, which keeps isReady false
                        // until the next fill so the same ad is not shown twice. The reload passes
                        // null and so replaces loadCallback.
                        interstitialAd = null;
                        Interstitial.this.load(activity, null);
                    }

                    @Override
                    public void onAdClicked() {
                        AdLogParams.Builder builder = new AdLogParams.Builder();
                        builder.sceneAlias = placement;
                        builder.adId = slotId;
                        logEvent("adClick", builder);
                    }
                });
                interstitialAd.show();
            } else {
                FullScreenShowingHelper.isShowing = false;
                if (showCallback != null) {
                    showCallback.onShown(false);
                }
            }
        };
        long time = Config.getAdLoading();
        // The dialog path needs both a positive delay and Config.isShowLoad. In that case the
        // runnable is wrapped in an AdSdkTask with this adapter and posted after the delay;
        // otherwise it runs at once on the calling thread.
        if (time > 0 && Config.isShowLoad()) {
            showLoadingDialog(activity);
            ExecutorUtils.postDelayed(new AdSdkTask(10, Interstitial.this, runnable), time);
        } else {
            runnable.run();
        }

    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed, so show still
     * posts the delayed runnable. setContentView is called after show, using the layoutId given to
     * the constructor.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Only a dialog that exists and is still showing gets dismissed; any exception from
            // the window is printed and swallowed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
