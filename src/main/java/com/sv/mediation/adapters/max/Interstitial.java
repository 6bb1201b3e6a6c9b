/*
 * Loads and shows a MAX interstitial for one ad unit, reusing a single MaxInterstitialAd and
 * logging under the ad type given at construction. load() observes the activity lifecycle and
 * calls tryLoad. tryLoad polls Init until the SDK is ready, uses the loading flag to reject a
 * request while one is in flight, and starts a request. show() checks placement, unit and
 * background state, then either starts a load and fails, or marks a full-screen ad as showing and
 * hands off to AdShowAction, optionally behind a loading dialog. Once the ad is hidden, it reloads
 * itself with no load callback.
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
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.sytenor.manager.ads.AdShowAction;
import com.sv.base.BaseFullScreen;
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

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class Interstitial implements BaseFullScreen, LifecycleEventObserver {

    public final String adUnitId;
    public final int loadingLayoutId;
    public Dialog loadingDialog;
    /**
     * Passed to isAdUnitDisplayable on both load and show.
     */
    public boolean preload = false;
    public final int adType;
    public MaxInterstitialAd interstitialAd;
    /**
     * Replaced by each load(). show() and onAdHidden pass null, so their loads report to nobody.
     */
    public BaseFullScreen.FullScreenLoadCallBack loadCallBack;
    public BaseFullScreen.FullScreenShowCallBack showCallBack;
    public long requestTime = System.currentTimeMillis();
    /**
     * True from loadAd until a fill or failure. While it is set, tryLoad refuses a second request
     * and reports false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public double revenue;
    public String adSource = "";
    public CountDownTimer timer;
    public long loadedTime = System.currentTimeMillis();

    public Interstitial(String adUnitId, int loadLayout, int adType, boolean preload) {
        this.adUnitId = adUnitId;
        this.loadingLayoutId = loadLayout;
        this.adType = adType;
        this.preload = preload;
    }

    @Override
    public void load(Activity activity, BaseFullScreen.FullScreenLoadCallBack l) {
        loadCallBack = l;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        tryLoad(activity);
    }

    public final void tryLoad(Activity activity) {
        boolean useInitCallback = !Init.initialized;
        // Unlike Banner, the poller starts whenever the SDK is not ready, even with init checking
        // off. In that case the load below still runs now and may end on a null Init.sdk, while
        // the poller retries once init finishes.
        if (useInitCallback) {
            if (timer == null) {
                timer = new CountDownTimer(Long.MAX_VALUE, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            // The poller is cancelled and cleared before the retry, so a later
                            // wait for init can start a new one.
                            timer.cancel();
                            timer = null;
                            tryLoad(activity);
                        } else {
                            LogUtils.debug("MAX Interstitial waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        timer = null;
                        if (loadCallBack != null) {
                            loadCallBack.onLoadResult(false);
                        } else {
                            LogUtils.debug("MAX Interstitial waiting sdk init overtime...");
                        }
                    }
                };
                timer.start();
            }
        }

        if (useInitCallback && Config.isJudgeInit()) return;

        // A load already in flight counts as a failure for this caller.
        if (!LoadConfig.isAdUnitDisplayable(this.adUnitId, preload) || Init.sdk == null || loading.get()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = adUnitId;
        logEvent("adLoad", builder);
        this.revenue = 0;
        this.requestTime = System.currentTimeMillis();
        // The ad object and its listeners are built once and reused by every later tryLoad. The
        // activity captured here is therefore the one used by every later callback, including the
        // reload in onAdHidden.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(adUnitId, Init.sdk, activity);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    loadedTime = System.currentTimeMillis();
                    // Cleared before the callbacks run, so a load started from inside them is not
                    // refused.
                    loading.set(false);
                    revenue = ad.getRevenue();
                    adSource = ad.getNetworkName();
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = ad.getNetworkName();
                    builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                    builder.adId = adUnitId;
                    builder.networkAdId = ad.getNetworkPlacement();
                    logEvent("adFill", builder);
                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(true);
                        // After reporting success, the loaded ad is also passed on with the unit,
                        // the "inter" label and "Max".
                        loadCallBack.onLoadError(adUnitId, "inter", "Max", ad);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    loading.set(false);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                    builder.code = error.getCode();
                    builder.errMsg = error.getMessage();
                    builder.adId = Interstitial.this.adUnitId;
                    logEvent("adLoadFailed", builder);
                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(false);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    //设置adReq keywords
                    if (maxAd.getNetworkName().toLowerCase().contains("admob")) {
                        Init.sdk.getTargetingData().setKeywords(Arrays.asList("network:admob"));
                    } else {
                        Init.sdk.getTargetingData().clearAll();
                    }
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = maxAd.getNetworkName();
                    builder.sceneAlias = maxAd.getPlacement();
                    builder.adId = adUnitId;
                    builder.networkAdId = maxAd.getNetworkPlacement();
                    logEvent("adShow", builder);
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // The flag that show() set true is cleared before the show callback and the
                    // reload.
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallBack != null) {
                        showCallBack.onShown(true);
                    }
                    // Reloads with the captured activity and a null callback, so the caller of the
                    // earlier load is not told of this result.
                    load(activity, null);
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = maxAd.getNetworkName();
                    builder.sceneAlias = maxAd.getPlacement();
                    builder.adId = adUnitId;
                    builder.networkAdId = maxAd.getNetworkPlacement();
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = maxAd.getNetworkName();
                    builder.sceneAlias = maxAd.getPlacement();
                    builder.code = maxError.getCode();
                    builder.errMsg = maxError.getMessage();
                    builder.adId = adUnitId;
                    builder.networkAdId = maxAd.getNetworkPlacement();
                    logEvent("adShowFailed", builder);
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallBack != null) {
                        showCallBack.onShown(false);
                    }
                }
            });
            interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = ad.getNetworkName();
                    builder.sceneAlias = ad.getPlacement();
                    builder.adId = adUnitId;
                    builder.value = builder.revenue = ad.getRevenue();
                    builder.currency = "USD";
                    builder.networkAdId = ad.getNetworkPlacement();
                    logEvent("adRevenue", builder);
                    RevenueUtils.trackRevenue(ad.getRevenue());
                }
            });
        }
        loading.set(true);
        adSource = "";
        interstitialAd.loadAd();
    }

    @Override
    public void show(Activity activity, String placement, Boolean defaultEnabled, @NonNull BaseFullScreen.FullScreenShowCallBack callBack) {
        this.showCallBack = callBack;
        // A disabled placement, a blocked unit or an app in the background fails the show at once.
        if (!Config.isEnabled(placement, defaultEnabled)
                || !LoadConfig.isAdUnitDisplayable(this.adUnitId, preload)
                || SdkHelper.inBackMonitor.isInBackground()) {
            if (null != showCallBack) {
                showCallBack.onShown(false);
            }
            return;
        }
        // When the ad is not ready, a load starts (clearing loadCallBack) and this show fails. The
        // caller must call show() again after the ad fills.
        if (interstitialAd == null
                || !interstitialAd.isReady()) {
            this.load(activity, null);
            if (null != showCallBack) {
                showCallBack.onShown(false);
            }
            return;
        }
        // Set before the ad appears. onAdHidden and onAdDisplayFailed clear it.
        FullScreenShowingHelper.isShowing = true;
        AdShowAction showAction = new AdShowAction(5, this, placement);
        long adLoading = Config.getAdLoading();
        // With a positive delay and loading enabled, the dialog appears and the show task is
        // posted to run adLoading ms later. Otherwise the show action runs now.
        if (adLoading > 0 && Config.isShowLoad()) {
            showLoadingDialog(activity);
            ExecutorUtils.postDelayed(new AdSdkTask(12, this, showAction), adLoading);
        } else {
            showAction.onShowDialog();
        }
    }

    @Override
    public boolean isExpired() {
        long exp = Config.getExpiredTime();
        // For example, with an expiry of 3,600,000 ms, an ad filled 3,600,001 ms ago counts as
        // expired.
        return System.currentTimeMillis() - loadedTime > exp;
    }

    public MaxInterstitialAd getMaxInter() {
        return interstitialAd;
    }

    @Override
    public boolean isReady() {
        // Asks the MAX object rather than keeping a flag as Banner does. It returns false until
        // the first tryLoad has built the object.
        return interstitialAd != null && interstitialAd.isReady();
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
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only the poller is cancelled here. The interstitial object and its listeners stay.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.medSource = "Max";
        // The alias and id come from AdType for the adType given at construction.
        AdType adType = AdType.fromType(this.adType);
        builder.adTypeAlias = adType.alias;
        builder.adType = adType.typeId;
        AdLogHelper.logEvent(builder, eventName);
    }

    /**
     * show loading dialog
     */
    public void showLoadingDialog(Activity ctx) {
        try {
            loadingDialog = new Dialog(ctx);
            // A ColorDrawable with no color set is transparent, so only the layout's own content
            // is visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // Neither the back button nor a touch outside closes it, so closing it falls to
            // dismissLoadingDialog.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss loading dialog
     */
    public void dismissLoadingDialog() {
        try {
            // Dismisses only a dialog that is still showing and keeps the reference.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
