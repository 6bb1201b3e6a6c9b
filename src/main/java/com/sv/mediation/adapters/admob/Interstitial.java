/*
 * Drives one AdMob interstitial ad unit through the mediation layer's full-screen interface.
 * load() stores the caller's callback, registers a lifecycle observer and calls loadAd. loadAd
 * waits for SDK initialization if needed, checks the display and frequency gates, requests an ad
 * and keeps it in interstitialAd. show() checks the gates again, attaches paid-event and content
 * callbacks, and shows the ad either at once or after a loading dialog. An impression clears the
 * stored ad and starts the next load, and each step is logged through logEvent.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

public class Interstitial implements BaseFullScreen, LifecycleEventObserver, BaseAdmobAd {

    /**
     * Non-null only while an SDK-initialization poll is running, which stops loadAd from starting
     * a second poll; cancelled on ON_DESTROY.
     */
    public CountDownTimer initTimer;

    /**
     * Set once a request has been issued and cleared by both load callbacks; while true, loadAd
     * reports failure instead of requesting again.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Time of the last successful fill, which isExpired measures from; until the first fill it
     * holds the construction time.
     */
    public long loadTime = System.currentTimeMillis();
    public final String adUnitId;
    public InterstitialAd interstitialAd;
    public FullScreenLoadCallBack loadCallBack;
    public FullScreenShowCallBack showCallBack;
    public final int adTypeId;
    public boolean cacheEnabled = false;
    public final int layoutId;
    /**
     * Reset just before each request so the fill and failure events can report how long the load
     * took.
     */
    public long requestTime = System.currentTimeMillis();

    public double revenue;
    /**
     * Created by showLoadingDialog and closed by dismissLoadingDialog.
     */
    public Dialog loadingDialog;

    /**
     * layoutId is the content view of the loading dialog; cacheEnabled is passed to every
     * LoadConfig.isAdUnitDisplayable check.
     */
    public Interstitial(String adUnitId, int layoutId, int adTypeId, boolean cacheEnabled) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.cacheEnabled = cacheEnabled;
    }

    public final void loadAd(Activity ctx) {
        boolean needInit = false;
        if (!Init.initialized) {
            needInit = true;
        }
        // Poll until the SDK has finished initializing, then retry the load
        if (needInit && initTimer == null) {
            // The countdown spans Long.MAX_VALUE milliseconds with a 500 ms tick, so in practice
            // the poll ends only when a tick sees Init.initialized or the host activity is
            // destroyed.
            initTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                public void onFinish() {
                    initTimer = null;
                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(false);
                    } else {
                        LogUtils.debug("Admob Interstitial waiting sdk init overtime...");
                    }
                }
                public void onTick(long millisUntilFinished) {
                    if (Init.initialized) {
                        // The timer is cancelled and nulled before the retry, so the retried
                        // loadAd does not start a new poll and goes on to request.
                        initTimer.cancel();
                        initTimer = null;
                        loadAd(ctx);
                    } else {
                        LogUtils.debug("Admob Interstitial waiting sdk init finish...");
                    }
                }
            };
            initTimer.start();
        }
                
        // With isJudgeInit the load waits for the poll to retry it; otherwise the request goes
        // ahead now while the poll keeps running.
        if (needInit && Config.isJudgeInit()) {
            return;
        }
                
        // Any failing gate (unit not displayable, request already in flight, interstitial limit
        // reached) reports a failed load without requesting.
        if (!LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled) || loading.get() || isLimit()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }

        //请求广告
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adId = adUnitId;
        logEvent("adLoad", builder);

        // Revenue from the previous ad is dropped so the fill event does not carry it over.
        revenue = 0;
        AdRequest adRequest = new AdRequest.Builder().build();
        requestTime = System.currentTimeMillis();
        InterstitialAd.load(ctx, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                loadTime = System.currentTimeMillis();
                loading.set(false);
                Interstitial.this.interstitialAd = interstitialAd;

                //广告填充
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // Elapsed load time is computed by AdLogHelper.elapsed from now and requestTime.
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000);
                builder.revenue = revenue;
                builder.adId = adUnitId;
                logEvent("adFill", builder);

                if (loadCallBack != null) {
                    loadCallBack.onLoadResult(true);
                    loadCallBack.onLoadError(adUnitId, "inter", "AdMob", interstitialAd);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loading.set(false);
                // Clearing the ad makes isReady false until a later load succeeds.
                Interstitial.this.interstitialAd = null;

                //广告请求失败
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000);
                builder.code = loadAdError.getCode();
                builder.errMsg = loadAdError.getMessage();
                builder.adId = adUnitId;
                logEvent("adLoadFailed", builder);

                if (loadCallBack != null) {
                    loadCallBack.onLoadResult(false);
                }
            }

        });

        // The flag is set after InterstitialAd.load returns, and the callbacks above clear it
        // again.
        loading.set(true);
    }
    /**
     * Exceptions while dismissing are printed and ignored so the show flow continues.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills in the mediation name and the type alias and id from adTypeId before handing the event
     * to AdLogHelper.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";
        AdType adType = AdType.fromType(adTypeId);
        builder.adTypeAlias = adType.alias;
        builder.adType = adType.typeId;
        AdLogHelper.logEvent(builder, event);
    }
    /**
     * Returns null when no ad is loaded or the response info is missing, because the resulting
     * exception is caught.
     */
    @Override
    public String getAdSource() {
        String adSource = null;
        try {
            adSource = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    /**
     * Type 1 and type 5 choose between two lookups; any other value leaves adValue null and
     * returns 0. Micros become currency units by dividing by one million, e.g. 2,500,000 gives
     * 2.5. Zero, negative values and exceptions also give 0.
     */
    @Override
    public double getCrackRevenue(int adValueType) {
        double r = 0.0;
        try {
            AdValue adValue = null;
            if (adValueType == 1) {
                adValue = AdmobAdValueUtils.findAdValue(interstitialAd);
            } else if (adValueType == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(interstitialAd, adUnitId);
            }
            if (adValue != null && adValue.valueMicros > 0 ) {
                r = adValue.valueMicros / 1e6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * A null callback, as passed by show, replaces any earlier one, so results are then only
     * logged. Adding the same observer again on a lifecycle registry has no effect.
     */
    @Override
    public void load(Activity activity, FullScreenLoadCallBack callBack) {
        loadCallBack = callBack;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        loadAd(activity);
    }

    /**
     * Stops the initialization poll so it does not retry a load with a destroyed activity.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            CountDownTimer t = initTimer;
            if (t != null) {
                t.cancel();
                initTimer = null;
            }
        }
    }

    @Override
    public void show(Activity activity, String placement, Boolean defaultEnabled, FullScreenShowCallBack callBack) {
        this.showCallBack = callBack;
        // The placement switch, unit displayability, background state and the frequency limit must
        // all allow the show; otherwise the caller gets onShown(false) right away.
        if (!Config.isEnabled(placement, defaultEnabled) || !LoadConfig.isAdUnitDisplayable(adUnitId, cacheEnabled) || SdkHelper.inBackMonitor.isInBackground() || isLimit()) {
            if (showCallBack != null) {
                showCallBack.onShown(false);
            }
            return;
        }
        // With no ad loaded, a load is started for the next attempt and this show is reported as
        // failed.
        if (!isReady()) {
            load(activity, null);
            if (showCallBack != null) {
                showCallBack.onShown(false);
            }
            return;
        }

        // Cleared when the ad is dismissed or fails to show.
        FullScreenShowingHelper.isShowing = true;

        // The source is read once before showing, because interstitialAd is cleared on impression
        // and the callbacks below still log it.
        final String adSource = getAdSource();
        //PaidEventListener
        interstitialAd.setOnPaidEventListener(new AdSdkListener(5, this, placement, adSource));

        //ContentCallback
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                // Clicks are counted for the limit that isLimit checks.
                AdmobLimitUtils.recordClick(AdType.INTERSTITIAL);

                //广告点击
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = adSource;
                builder.sceneAlias = placement;
                builder.adId = adUnitId;
                logEvent("adClick", builder);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Success is reported only on dismissal, after the user has left the ad.
                FullScreenShowingHelper.isShowing = false;
                if (showCallBack != null) {
                    showCallBack.onShown(true);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                // Impressions are counted for the same limit as clicks.
                AdmobLimitUtils.recordShow(AdType.INTERSTITIAL);

                // Clearing the ad makes isReady false, so this ad is not shown again before the
                // reload fills.
                interstitialAd = null;

                //广告显示
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = adSource;
                builder.sceneAlias = placement;
                builder.adId = adUnitId;
                logEvent("adShow", builder);

                // Reload
                load(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                FullScreenShowingHelper.isShowing = false;
                // A failed ad is dropped, so the next show starts a new load.
                interstitialAd = null;

                //广告显示失败
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = adSource;
                builder.sceneAlias = placement;
                builder.code = adError.getCode();
                builder.errMsg = adError.getMessage();
                builder.adId = adUnitId;
                logEvent("adShowFailed", builder);

                if (showCallBack != null) {
                    showCallBack.onShown(false);
                }
            }
        });

        // Show full screen
        AdShowAction action = new AdShowAction(1, this, activity);
        // With a positive waiting time and isShowLoad, the loading dialog is shown and the show
        // action runs after waitingTime; otherwise the ad is shown immediately.
        long waitingTime = Config.getAdLoading();
        if (waitingTime > 0 && Config.isShowLoad()) {
            showLoadingDialog(activity);
            ExecutorUtils.postDelayed(new AdSdkTask(6, this, action), waitingTime);
        } else {
            action.onShowDialog();
        }
    }
    /**
     * The background is transparent and the dialog cannot be cancelled; the content view is set
     * after show(). Exceptions are printed so the delayed show still runs.
     */
    public void showLoadingDialog(Activity activity) {
        try {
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
        // Looked up by ad unit id, not taken from the field below.
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    /**
     * Expired when strictly more than the configured time has passed since the fill, e.g. loadTime
     * 10,000, now 70,000 and a limit of 50,000 gives 60,000 > 50,000, so expired.
     */
    @Override
    public boolean isExpired() {
        return (System.currentTimeMillis() - loadTime) > Config.getExpiredTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.INTERSTITIAL);
    }

    /**
     * Checks only that an ad is held; expiry is not considered here.
     */
    @Override
    public boolean isReady() {
        return interstitialAd != null;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }
}
