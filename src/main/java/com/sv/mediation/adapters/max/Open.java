/*
 * Wraps one MAX app-open ad unit behind the full-screen interface. load() watches the activity
 * lifecycle and calls loadAd. loadAd either waits for SDK init through an OpenInitWaiter, or
 * creates one MaxAppOpenAd with an OpenAdListener and a revenue logger and requests an ad, while
 * the loading flag blocks overlapping requests. show() checks config. When an ad is ready it marks
 * a full-screen ad as showing and runs an AdShowAction, sometimes after a loading dialog;
 * otherwise it starts a load and reports false. OpenAdListener reloads after each dismissal.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.sytenor.manager.ads.AdShowAction;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdLogHelper;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * max open广告
 */
public class Open implements BaseFullScreen, LifecycleEventObserver {

    /**
     * Non-null only while an OpenInitWaiter runs; loadAd starts a waiter only when this is null.
     */
    public CountDownTimer initTimer;

    public MaxAppOpenAd appOpenAd;
    public final String adUnitId;
    public long loadTime;
    public double revenue;
    public String adSource;
    /**
     * Passed to LoadConfig.isAdUnitDisplayable in both loadAd and show.
     */
    public boolean cacheEnabled = false;

    public long requestTime = System.currentTimeMillis();

    // 布局
    public final int layoutId;
    public final int adTypeId;

    /**
     * Created by showLoadingDialog and dismissed by the delayed task in show.
     */
    public Dialog loadingDialog;

    public FullScreenLoadCallBack loadCallback;

    public FullScreenShowCallBack showCallback;

    /**
     * True from appOpenAd.loadAd() until OpenAdListener reports a load or a failure.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Open(String adUnitId, int layoutId, int adTypeId, boolean cacheEnabled) {
        this.loadTime = System.currentTimeMillis();
        this.adSource = "";
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void load(Activity activity, FullScreenLoadCallBack loadCallback) {
        this.loadCallback = loadCallback;
        if (activity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            componentActivity.getLifecycle().addObserver(this);
        }
        loadAd(activity);
    }

    @Override
    public void show(Activity activity, String flag, Boolean defaultEnabled, FullScreenShowCallBack showCallback) {
        this.showCallback = showCallback;
        // A disabled flag or an unit that is not displayable reports false without starting a
        // load.
        if (!Config.isEnabled(flag, defaultEnabled) || !LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled)) {
            if (this.showCallback != null) {
                this.showCallback.onShown(false);
            }
            return;
        }

        if (isReady()) {
            // Set before the show runs; OpenAdListener.onAdHidden or onAdDisplayFailed clears it.
            FullScreenShowingHelper.isShowing = true;

            final AdShowAction showAction = new AdShowAction(6, this, flag);
            long durationLoad = Config.getAdLoading();
            // The delay path needs both a positive duration and show-load enabled; example:
            // durationLoad 1500 shows the dialog, then 1500 ms later dismisses it and runs the
            // action.
            if (durationLoad > 0 && Config.isShowLoad()) {
                showLoadingDialog(activity);
                Runnable loadTask = () -> {
                    dismissLoadingDialog();
                    showAction.onShowDialog();
                };
                ExecutorUtils.postDelayed(loadTask, durationLoad);
            } else {
                showAction.onShowDialog();
            }
        } else {
            // With no ready ad, a load starts with no load callback and this show is reported as
            // false.
            load(activity, null);
            if (this.showCallback != null) {
                this.showCallback.onShown(false);
            }
        }
    }

    @Override
    public boolean isReady() {
        // Needs both a created ad object and the SDK's own ready state.
        return appOpenAd != null && appOpenAd.isReady();
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > Config.getExpiredTime();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    public final void logEvent(String event, AdLogParams.Builder logParams) {
        final AdType adType = AdType.fromType(adTypeId);
        logParams.medSource = "Max";
        logParams.adTypeAlias = adType.alias;
        logParams.adType = adType.typeId;
        AdLogHelper.logEvent(logParams, event);
    }

    public final void loadAd(final Activity activity) {
        boolean waitingInit = false;
        if (!Init.initialized) {
            if (initTimer == null) {
                initTimer = new OpenInitWaiter(this, Long.MAX_VALUE, 500, activity).start();
            }
            waitingInit = true;
        }

        // When Config.isJudgeInit() is true, the waiter owns the retry and nothing is reported
        // now.
        if (waitingInit && Config.isJudgeInit()) return;
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled) || Init.sdk == null || loading.get()) {
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }

        final AdLogParams.Builder logParams = new AdLogParams.Builder();
        logParams.adId = adUnitId;
        logEvent("adLoad", logParams);

        revenue = 0;
        requestTime = System.currentTimeMillis();

        // The ad object and its listeners are created once; every later load reuses them with the
        // activity captured on that first load.
        if (appOpenAd == null) {
            appOpenAd = new MaxAppOpenAd(adUnitId, Init.sdk);
            appOpenAd.setListener(new OpenAdListener(this, activity));
            // These revenue events carry no placement, unlike the native revenue listener.
            appOpenAd.setRevenueListener((MaxAd ad) -> {
                AdLogParams.Builder logAdValue = new AdLogParams.Builder();
                logAdValue.adSource = ad.getNetworkName();
                logAdValue.adId = adUnitId;
                logAdValue.revenue = logAdValue.value = ad.getRevenue();
                logAdValue.currency = "USD";
                logAdValue.networkAdId = ad.getNetworkPlacement();
                logEvent("adRevenue", logAdValue);
                RevenueUtils.trackRevenue(ad.getRevenue());
            });
        }

        loading.set(true);
        // Cleared before each request; OpenAdListener sets it again when an ad loads.
        adSource = "";
        appOpenAd.loadAd();
    }

    public void showLoadingDialog(Activity activity) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // delayed show still runs with no dialog.
        try {
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Does nothing when no dialog was created or it has already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Cancelling here stops the waiter from calling loadAd with a destroyed activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (initTimer != null) {
                initTimer.cancel();
                initTimer = null;
            }
        }
    }

}
