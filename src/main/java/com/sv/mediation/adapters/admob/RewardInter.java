/*
 * Loads and shows one AdMob rewarded interstitial ad at a time for the mediation layer, keeping
 * the loaded ad in a field until it is shown. load stores the caller's callback, observes the
 * activity lifecycle and calls loadAd, which waits for SDK initialization with a polling timer,
 * checks unit and frequency limits and sends the request. show checks scene, unit, background
 * state and limits, attaches paid-event and full-screen callbacks, then either shows a loading
 * dialog and defers the show or shows at once. After an impression the ad is dropped and a new
 * load starts, and dismissal reports whether a reward was earned.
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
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

public class RewardInter implements BaseFullScreen, LifecycleEventObserver, BaseAdmobAd {
    /**
     * Numeric type resolved through AdType.fromType when logging, so every event carries the type
     * id and alias.
     */
    public final int adTypeId;
    public final String adUnitId;
    /**
     * Layout resource placed in the loading dialog that precedes a delayed show.
     */
    public final int layoutId;
    public Dialog loadingDialog;
    /**
     * True while a request is in flight; loadAd refuses a new request while it is set, and both
     * load callbacks clear it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Revenue of the current ad, reset to 0 on each request and changed through setRevenue.
     */
    public double revenue;
    /**
     * Time of the last fill; isExpired compares its age against Config.getExpiredTime().
     */
    public long loadedTime = System.currentTimeMillis();
    /**
     * Passed with the unit id to LoadConfig.isAdUnitDisplayable in both the load and show checks.
     */
    public boolean fallback = false;
    public FullScreenLoadCallBack loadCallback;
    /**
     * The loaded ad; non-null means isReady, and it is cleared on load failure, failed show and
     * impression.
     */
    public RewardedInterstitialAd ad;
    public FullScreenShowCallBack showCallback;
    /**
     * Polls every 500 ms while Init is not yet initialized; at most one exists at a time, and
     * ON_DESTROY cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by onUserEarnedReward and reported by dismissal; reset at each request so a reward from
     * an earlier ad does not carry over.
     */
    public boolean rewarded = false;
    /**
     * Start of the latest request, used to compute load time for the fill and failure events.
     */
    public long requestTime = System.currentTimeMillis();

    public RewardInter(String adUnitId, int layoutId, int adTypeId, boolean fallback) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.fallback = fallback;
    }

    /**
     * Sends a request only when the unit is displayable, no load is running and the limit is not
     * reached; a refused request reports false to loadCallback when one is set.
     */
    public final void loadAd(@NonNull Activity activity) {
        // 初始化完成后再加载
        boolean needWaite = false;
        // Before SDK init, start a single polling timer; the first tick that sees init done
        // cancels the timer and calls loadAd again with the same activity.
        if (!Init.initialized) {
            needWaite = true;
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long l) {
                        if (Init.initialized) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            loadAd(activity);
                        } else {
                            LogUtils.debug("Admob RewardInter waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.debug("Admob RewardInter waiting sdk init overtime...");
                        countDownTimer = null;
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        } else {
                            LogUtils.debug("Admob RewardInter waiting sdk init finish...");
                        }
                    }
                };
                countDownTimer.start();
            }
        }
        // With Config.isJudgeInit() set, the request waits for the timer's retry; otherwise it
        // goes ahead while initialization is still pending.
        if (needWaite && Config.isJudgeInit()){
            return;
        }
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, fallback)
                || loading.get()
                || isLimit()){
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }
        // Logs the request, then resets revenue, request time and the reward flag so the new ad
        // starts from zero.
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        requestTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        rewarded = false;
        RewardedInterstitialAd.load(activity, adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                loadedTime = System.currentTimeMillis();
                loading.set(false);
                ad = rewardedInterstitialAd;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // Load duration since requestTime, computed by AdLogHelper.elapsed with 1000L
                // passed in.
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                builder.adId = adUnitId;
                builder.revenue = revenue;
                logEvent("adFill", builder);

                if (loadCallback != null) {
                    loadCallback.onLoadResult(true);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loading.set(false);
                // Dropping the earlier ad makes isReady false after a failed reload.
                ad = null;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                builder.code = loadAdError.getCode();
                builder.errMsg = loadAdError.getMessage();
                builder.adId = adUnitId;
                logEvent("adLoadFailed", builder);
                if (loadCallback != null) {
                    loadCallback.onLoadResult(false);
                }
            }
        });
        // Marks the request as in flight until one of the load callbacks clears the flag.
        loading.set(true);
    }

    /**
     * The reward listener of the show: the dismissal then reports true.
     */
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewarded = true;
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fields shared by every event of this class, the mediation source and the type id
     * and alias from AdType.fromType(adTypeId), before AdLogHelper logs it.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";
        AdType adType = AdType.fromType(adTypeId);
        builder.adType = adType.typeId;
        builder.adTypeAlias = adType.alias;
        AdLogHelper.logEvent(builder, event);
    }

    @Override
    public String getAdSource() {
        // A null anywhere in the response chain, including no loaded ad, is caught and yields
        // null.
        try {
            return ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public double getCrackRevenue(int which) {
        double revenue = 0;
        try {
            AdValue adValue = null;
            if (which == 1) {
                adValue = AdmobAdValueUtils.findAdValue(ad);
            } else if (which == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(ad, adUnitId);
            }
            if (adValue != null
                    && adValue.valueMicros > 0) {
                revenue = adValue.valueMicros / 1000000d;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return revenue;
    }

    @Override
    public void load(Activity activity, FullScreenLoadCallBack callBack) {
        // The callback is replaced on each call, so the reload that show starts with null drops
        // the earlier caller's callback.
        this.loadCallback = callBack;
        // Observing the lifecycle lets ON_DESTROY cancel a pending init timer.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        loadAd(activity);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY){
            if (countDownTimer != null){
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Override
    public void show(final Activity activity, final String scene, Boolean defaultEnabled, @NonNull FullScreenShowCallBack callBack) {
        this.showCallback = callBack;
        if (!Config.isEnabled(scene, defaultEnabled)
                || !LoadConfig.isAdUnitDisplayable(adUnitId, fallback)
                || SdkHelper.inBackMonitor.isInBackground()
                || isLimit()){
            if (showCallback != null){
                showCallback.onShown(false);
            }
            return;
        }

        if (isReady()){
            // Set before showing so others see a full-screen ad as active. It is cleared on
            // dismissal or a failed show.
            FullScreenShowingHelper.isShowing = true;
            final String adSource = getAdSource();
            // Paid events go to an AdSdkListener built with this ad, the scene and the source
            // captured before showing.
            ad.setOnPaidEventListener(new AdSdkListener(8, this, scene, adSource));
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallback != null){
                        // Reports whether onUserEarnedReward ran during this show.
                        showCallback.onShown(rewarded);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.isShowing = false;
                    // A failed show discards the ad so it is not offered again; no new load is
                    // started on this path.
                    ad = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.code = adError.getCode();
                    builder.errMsg = adError.getMessage();
                    builder.adId = adUnitId;
                    logEvent("adShowFailed", builder);
                    if (showCallback != null){
                        showCallback.onShown(false);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Counts the show toward the limit that isLimit checks, drops the shown ad and
                    // preloads the next one without a callback.
                    AdmobLimitUtils.recordShow(AdType.REWARDED_INTERSTITIAL);
                    ad = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.adId = adUnitId;
                    logEvent("adShow", builder);
                    load(activity, null);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdmobLimitUtils.recordClick(AdType.REWARDED_INTERSTITIAL);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.sceneAlias = scene;
                    builder.adId = adUnitId;
                    logEvent("adClick", builder);
                }
            });
            // The action performs the actual show. With a positive Config.getAdLoading() delay and
            // Config.isShowLoad() on, the dialog appears first and an AdSdkTask runs the action
            // after that many milliseconds; otherwise the action runs at once.
            AdShowAction action = new AdShowAction(4, this, activity);
            long delay = Config.getAdLoading();
            if (delay > 0 && Config.isShowLoad()){
                showLoadingDialog(activity);
                ExecutorUtils.postDelayed(new AdSdkTask(
                                9, this, action),
                        delay);
            } else {
                action.onShowDialog();
            }
        } else {
            // No ad is ready: start a load for the next attempt and report false now.
            load(activity, null);
            if (callBack != null){
                callBack.onShown(false);
            }
        }
    }

    public void showLoadingDialog(Activity activity) {
        try {
            // Non-cancelable dialog with a transparent ColorDrawable background; the layout is set
            // after show(), and any failure is printed rather than thrown.
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public double getLastRevenue() {
        // Delegates to AdmobRevenueUtils keyed by unit id, independent of the ad currently held.
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // Age counts from the last fill; before any fill, loadedTime holds the construction time.
        return System.currentTimeMillis() - loadedTime > Config.getExpiredTime();
    }

    @Override
    public boolean isLimit() {
        // The limit is keyed by ad type only, so rewarded interstitial units share the same count.
        return AdmobLimitUtils.isLimit(AdType.REWARDED_INTERSTITIAL);
    }

    @Override
    public boolean isReady() {
        // Does not consult isExpired; only the presence of a loaded ad counts.
        return ad != null ;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }
}
