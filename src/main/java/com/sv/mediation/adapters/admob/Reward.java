/*
 * Loads and shows an AdMob rewarded ad for one ad unit and reports results through a load callback
 * and a show callback. loadAd waits for SDK init with a polling timer, checks displayability, the
 * in-flight flag and the limit, then requests an ad. A fill is stored in rewardedAd, which isReady
 * tests. show installs a paid-event listener and full-screen callbacks, may show a loading dialog
 * before a delayed display, and on impression clears the ad and starts the next load. The rewarded
 * flag is cleared at each request, set by onUserEarnedReward, and reported on dismissal.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sytenor.manager.ads.AdShowAction;
import com.sv.base.BaseFullScreen;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.AdSdkListener;
import com.sv.core.AdSdkTask;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.entity.AdValue;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdLogHelper;
import com.sv.utils.AdmobAdValueMediationUtils;
import com.sv.utils.AdmobAdValueUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Reward implements BaseFullScreen, LifecycleEventObserver, BaseAdmobAd {
    public Dialog loadingDialog;

    public FullScreenLoadCallBack loadCallBack;

    public FullScreenShowCallBack showCallBack;

    /**
     * Non-null means an ad is ready to show; it is cleared on load failure, on show failure and at
     * impression.
     */
    public RewardedAd rewardedAd;
    /**
     * Reset at each load request, so a dismissal reports true only if a reward was earned after
     * the latest request.
     */
    public boolean rewarded;
    public boolean preload;

    public final String adUnitId;
    public final int adTypeCode;
    public final int layoutId;

    /**
     * True from the moment a request is issued until either load callback runs; while true, loadAd
     * rejects new requests.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Starts at construction time, so before the first fill isExpired measures age from
     * construction.
     */
    public long loadedTime = System.currentTimeMillis();

    public long requestTime = System.currentTimeMillis();
    /**
     * Zeroed at each load request and written from outside through setRevenue; adFill logs
     * whatever value it holds at fill time.
     */
    public double revenue;

    public Reward(String adUnitId, int layoutId, int adTypeCode, boolean preload) {
        this.rewarded = false;
        this.preload = false;

        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeCode = adTypeCode;
        this.preload = preload;
    }

    /**
     * At most one init-polling timer exists at a time; null when none is pending.
     */
    public CountDownTimer initTimer;

    public final void loadAd(Activity context){
        // Captured once, so the decision at the early return below uses the state at entry, not
        // any state the timer later sees.
        boolean doInitWait = !Init.initialized;
        if (doInitWait){
            // Repeated loadAd calls during init reuse the running timer instead of stacking more.
            if (initTimer == null){
                // Polls until the SDK has finished initializing, then retries the load
                initTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized){
                            initTimer.cancel();
                            initTimer = null;
                            // Init.initialized is now true, so this recursive call skips the wait
                            // branch and goes straight to the request checks.
                            loadAd(context);
                        } else {
                            LogUtils.debug("Admob Reward waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.debug("Admob Reward waiting sdk init overtime...");
                        initTimer = null;
                        if (loadCallBack != null) loadCallBack.onLoadResult(false);
                        else LogUtils.debug("Admob Reward waiting sdk init finish...");
                    }
                };
                initTimer.start();
            }
        }
        // When isJudgeInit is false, the request goes ahead now while the timer keeps polling and
        // will call loadAd again once init finishes.
        if (doInitWait && Config.isJudgeInit()) return;

        // Rejected requests report false to the load callback and log nothing.
        if(!LoadConfig.isAdUnitDisplayable(adUnitId, preload) || loading.get() || isLimit()) {
            if(loadCallBack != null) loadCallBack.onLoadResult(false);
            return;
        }

        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = adUnitId;
        logEvent("adLoad", builder);


        revenue = 0;
        requestTime = System.currentTimeMillis();

        AdRequest adRequest = new AdRequest.Builder().build();
        rewarded = false;
        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                super.onAdFailedToLoad(error);
                loading.set(false);
                rewardedAd = null;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000);
                builder.code = error.getCode();
                builder.errMsg = error.getMessage();
                builder.adId = adUnitId;
                logEvent("adLoadFailed", builder);

                if(loadCallBack != null) loadCallBack.onLoadResult(false);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                loadedTime = System.currentTimeMillis();
                loading.set(false);
                rewardedAd = ad;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000);
                builder.adId = adUnitId;
                builder.revenue = revenue;
                logEvent("adFill", builder);

                if(loadCallBack != null) loadCallBack.onLoadResult(true);
            }
        });
        // Set after the request is issued; later loadAd calls are rejected until a load callback
        // clears it.
        loading.set(true);
    }

    /**
     * The reward listener of the show: the dismissal then reports true.
     */
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewarded = true;
    }

    /**
     * Any failure while dismissing is printed and ignored.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Every event passes through here, which adds the mediation source and the type alias and id
     * derived from adTypeCode.
     */
    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";
        AdType adType = AdType.fromType(adTypeCode);
        builder.adTypeAlias = adType.alias;
        builder.adType = adType.typeId;
        AdLogHelper.logEvent(builder, eventName);
    }

    @Override
    public String getAdSource() {
        String adSource = null;
        try {
            adSource = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    @Override
    public double getCrackRevenue(int type) {
        double revenue = 0;
        try {
            AdValue adValue = null;
            if(type == 1) adValue = AdmobAdValueUtils.findAdValue(rewardedAd);
            else if(type == 5) adValue = AdmobAdValueMediationUtils.findAdValue(rewardedAd, adUnitId);

            if(adValue != null && adValue.valueMicros > 0) revenue = adValue.valueMicros / 1000000d;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return revenue;
    }

    @Override
    public void load(Activity context, FullScreenLoadCallBack callBack) {
        this.loadCallBack = callBack;
        if (context instanceof ComponentActivity){
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
        loadAd(context);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY){
            if (initTimer != null){
                initTimer.cancel();
                initTimer = null;
            }
        }
    }

    @Override
    public void show(Activity context, String scene, Boolean defaultEnabled, @NonNull FullScreenShowCallBack callBack) {
        showCallBack = callBack;

        if(!Config.isEnabled(scene, defaultEnabled) || !LoadConfig.isAdUnitDisplayable(adUnitId, preload) || SdkHelper.inBackMonitor.isInBackground() || isLimit()) {
            if (showCallBack != null) showCallBack.onShown(false);
            return;
        }

        if(isReady()){
            // Set before showing and cleared on dismiss or a failed show.
            FullScreenShowingHelper.isShowing = true;
            String adSource = getAdSource();

            // The paid-event listener receives the ad source read before the ad reference is
            // cleared.
            rewardedAd.setOnPaidEventListener(new AdSdkListener(7, this, scene, adSource));

            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clicks count toward the rewarded-video limit checked by isLimit.
                    AdmobLimitUtils.recordClick(AdType.REWARD_VIDEO);

                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.adId = adUnitId;
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.isShowing = false;

                    // Reports whether a reward was earned, so closing early reports false.
                    if (showCallBack != null) showCallBack.onShown(rewarded);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.isShowing = false;
                    // Clearing the ad makes isReady false, so the next show triggers a new load.
                    rewardedAd = null;

                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.code = adError.getCode();
                    builder.errMsg = adError.getMessage();
                    builder.adId = adUnitId;
                    logEvent("adShowFailed", builder);

                    if (showCallBack != null) showCallBack.onShown(false);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdmobLimitUtils.recordShow(AdType.REWARD_VIDEO);

                    // Cleared at impression so the same ad cannot be shown twice; the load below
                    // then fetches the next ad without a load callback.
                    rewardedAd = null;

                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.adId = adUnitId;
                    logEvent("adShow", builder);

                    load(context, null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

            // When a loading time is configured and isShowLoad is true, the dialog is shown and
            // the display is posted after that delay; otherwise it is shown immediately.
            final AdShowAction adShowAction = new AdShowAction(3, this, context);
            long adLoading = Config.getAdLoading();
            if(adLoading > 0 && Config.isShowLoad()) {
                showLoadingDialog(context);
                ExecutorUtils.postDelayed(new AdSdkTask(8, this, adShowAction), adLoading);
            } else adShowAction.onShowDialog();
        } else {
            // With no ad ready, a new load starts and this show reports false through the callback
            // passed in.
            load(context, null);
            if (callBack != null) callBack.onShown(false);
        }
    }

    /**
     * The content layout is set after show(); any failure is printed and leaves no dialog on
     * screen.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog  = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public double getLastRevenue() {
        // Delegates to per-unit revenue tracking; this does not read the revenue field.
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // For example, with an expired time of 3600000 ms, an ad loaded more than an hour ago
        // counts as expired.
        return System.currentTimeMillis() - loadedTime > Config.getExpiredTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.REWARD_VIDEO);
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on holding an ad; expiry is checked separately through isExpired.
        return rewardedAd != null;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }
}
