/*
 * Wraps one AdMob app-open ad unit behind the shared full-screen ad interface. load requests an ad
 * and keeps it in appOpenAd. show displays it once, clears it on impression and starts the next
 * load. Loading waits on Init.initialized through a polling timer, which the activity lifecycle
 * cancels on destroy. Both paths pass the unit's displayable flag and the shared OPEN frequency
 * limit, report through the stored load and show callbacks, and send each stage to logEvent.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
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

/**
 * Ready means only that appOpenAd is non-null. A successful load is the only thing that sets it;
 * impression, show failure and load failure clear it, so each loaded ad is shown at most once.
 */
public class Open implements BaseFullScreen, LifecycleEventObserver, BaseAdmobAd {

    /**
     * True while a request is outstanding and cleared by either load result, so a second loadAd
     * during that time reports false instead of issuing a duplicate request.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final String placementId;
    public final int layoutId;
    public final int adTypeCode;
    /**
     * Starts at construction time and is refreshed on each fill, so isExpired measures the age of
     * the current ad, or of the instance if nothing has filled yet.
     */
    public long lastLoadTime = System.currentTimeMillis();
    public Dialog loadingDialog;
    public boolean adEnabled;
    public CountDownTimer initTimer;
    public AppOpenAd appOpenAd;
    /**
     * Replaced on every load call, including the null passed by the automatic reloads after an
     * impression or a failed show, so those reloads report to nobody and drop an earlier caller's
     * callback.
     */
    public FullScreenLoadCallBack loadCallBack;
    public FullScreenShowCallBack showCallBack;
    public long loadStartTime = System.currentTimeMillis();
    /**
     * Zeroed when a request starts and copied into the fill event; setRevenue is the only other
     * writer.
     */
    public double revenue;

    public Open(String placementId, int layoutId, int adTypeCode, boolean enabled) {
        this.placementId = placementId;
        this.layoutId = layoutId;
        this.adTypeCode = adTypeCode;
        this.adEnabled = enabled;
    }

    /**
     * Adding an observer that is already registered on an androidx Lifecycle has no effect, so
     * repeated loads on the same activity do not stack observers.
     */
    @Override
    public void load(Activity activity, FullScreenLoadCallBack callBack) {
        loadCallBack = callBack;
        if (activity instanceof ComponentActivity) {
            Lifecycle lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
        loadAd(activity);
    }

    /**
     * At most one polling timer exists per instance. Whether a load still goes ahead while init is
     * pending depends on Config.isJudgeInit: when true the call returns early, when false it
     * continues to the request.
     */
    public final void loadAd(Activity activity) {
        boolean isWaitingInitLoading = false;
        if (!Init.initialized) {
            if (initTimer == null) {
                // polls until the SDK finishes initializing, then retries the load
                initTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checked every 500 ms. The timer is cancelled and nulled before the
                        // retry, so the retried loadAd sees Init.initialized true and skips the
                        // waiting branch.
                        if (Init.initialized) {
                            initTimer.cancel();
                            initTimer = null;
                            loadAd(activity);
                        } else {
                            LogUtils.debug("Admob Open waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the field lets a later loadAd create a fresh timer.
                        initTimer = null;
                        if (loadCallBack != null) {
                            loadCallBack.onLoadResult(false);
                        } else {
                            LogUtils.debug("Admob Open waiting sdk init overtime...");
                        }
                    }
                };
                initTimer.start();
            }
            isWaitingInitLoading = true;
        }
        if (isWaitingInitLoading && Config.isJudgeInit()) return;

        // All three gates must pass: the unit is displayable, no request is in flight, and the
        // OPEN limit is not reached. Any failed gate reports false at once through the current
        // callback.
        if (LoadConfig.isAdUnitDisplayable(placementId, adEnabled) && !loading.get() && !isLimit()) {
            // Captured before the request so the fill and failure events can derive the load
            // duration from it.
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            AdLogParams.Builder logBuilder = new AdLogParams.Builder();
            logBuilder.adId = placementId;
            logEvent("adLoad", logBuilder);
            revenue = 0d;
            AppOpenAd.load(activity, placementId, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(@NonNull AppOpenAd openAd) {
                    super.onAdLoaded(openAd);
                    // Restarts the expiry window that isExpired measures.
                    lastLoadTime = System.currentTimeMillis();
                    loading.set(false);
                    appOpenAd = openAd;

                    AdLogParams.Builder logBuilder = new AdLogParams.Builder();
                    logBuilder.adSource = getAdSource();
                    logBuilder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), loadStartTime, 1000L);
                    logBuilder.revenue = revenue;
                    logBuilder.adId = placementId;
                    logEvent("adFill", logBuilder);

                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(true);
                        loadCallBack.onLoadError(placementId, "open", "AdMob", openAd);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    loading.set(false);
                    // Dropping any earlier ad here keeps isReady false after a failed reload.
                    appOpenAd = null;

                    AdLogParams.Builder logBuilder = new AdLogParams.Builder();
                    logBuilder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), loadStartTime, 1000L);
                    logBuilder.code = loadAdError.getCode();
                    logBuilder.errMsg = loadAdError.getMessage();
                    logBuilder.adId = placementId;
                    logEvent("adLoadFailed", logBuilder);
                    if (loadCallBack != null) loadCallBack.onLoadResult(false);
                }
            });
            // Marks the request outstanding until one of the two load callbacks clears it.
            loading.set(true);
        } else if (loadCallBack != null) {
            loadCallBack.onLoadResult(false);
        }
    }

    /**
     * Refuses with onShown(false) when the placement is disabled, the unit is not displayable, the
     * app is in the background, or the limit is reached. Unlike the not-ready branch below, these
     * refusals start no reload.
     */
    @Override
    public void show(Activity activity, String placement, Boolean enabled, @NonNull FullScreenShowCallBack callBack) {
        showCallBack = callBack;
        if (!Config.isEnabled(placement, enabled)
                || !LoadConfig.isAdUnitDisplayable(placementId, adEnabled)
                || SdkHelper.inBackMonitor.isInBackground()
                || isLimit()) {
            if (showCallBack != null) showCallBack.onShown(false);
            return;
        }

        if (isReady()) {
            // Cleared again when the ad is dismissed or fails to show.
            FullScreenShowingHelper.isShowing = true;
            // Read once before the callbacks, so click, impression and failure events keep the
            // source after appOpenAd has been nulled.
            final String adSource = getAdSource();
            appOpenAd.setOnPaidEventListener(new AdSdkListener(6, this, placement, adSource));
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clicks feed the same OPEN counters that isLimit checks.
                    AdmobLimitUtils.recordClick(AdType.OPEN);
                    AdLogParams.Builder logBuilder = new AdLogParams.Builder();
                    logBuilder.adSource = adSource;
                    logBuilder.sceneAlias = placement;
                    logBuilder.adId = placementId;
                    logEvent("adClick", logBuilder);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.isShowing = false;
                    // Success is reported on dismissal rather than on impression, so the caller
                    // resumes only after the user closes the ad.
                    if (showCallBack != null) showCallBack.onShown(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.isShowing = false;
                    // A later show then finds nothing ready and takes the reload path.
                    appOpenAd = null;
                    AdLogParams.Builder logBuilder = new AdLogParams.Builder();
                    logBuilder.adSource = adSource;
                    logBuilder.sceneAlias = placement;
                    logBuilder.code = adError.getCode();
                    logBuilder.errMsg = adError.getMessage();
                    logBuilder.adId = placementId;
                    logEvent("adShowFailed", logBuilder);
                    if (showCallBack != null) showCallBack.onShown(false);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // The show counts toward the OPEN limit, and nulling the ad makes isReady
                    // false. The load below fetches a replacement with no caller callback.
                    AdmobLimitUtils.recordShow(AdType.OPEN);
                    appOpenAd = null;
                    AdLogParams.Builder logBuilder = new AdLogParams.Builder();
                    logBuilder.adSource = adSource;
                    logBuilder.sceneAlias = placement;
                    logBuilder.adId = placementId;
                    logEvent("adShow", logBuilder);
                    load(activity, null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

            AdShowAction action = new AdShowAction(2, this, activity);
            // With a positive delay and the loading screen enabled, the dialog appears first and
            // the show action runs adLoading milliseconds later. Otherwise the action runs at
            // once.
            long adLoading = Config.getAdLoading();
            if (adLoading > 0 && Config.isShowLoad()) {
                showLoadingDialog(activity);
                ExecutorUtils.postDelayed(new AdSdkTask(7, this, action), adLoading);
            } else {
                action.onShowDialog();
            }
        } else {
            // Starts a load for the next attempt while the current show fails immediately.
            load(activity, null);
            if (showCallBack != null) showCallBack.onShown(false);
        }
    }

    @Override
    public String getAdSource() {
        // Returns null when no ad is loaded or any link of the response chain is missing, because
        // the resulting exception is caught and only printed.
        String adSource = null;
        try {
            adSource = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    /**
     * The plain ColorDrawable background and the non-cancelable settings make the dialog a
     * blocking overlay. Any exception is printed and the show flow continues without the dialog.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            //noinspection ConstantConditions
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Safe to call when no dialog was created or it is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in the platform and the format and type names derived from adTypeCode before passing
     * the builder on with the event name, so callers set only event-specific fields.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";
        AdType adType = AdType.fromType(adTypeCode);
        builder.adTypeAlias = adType.alias;
        builder.adType = adType.typeId;
        AdLogHelper.logEvent(builder, event);
    }

    @Override
    public boolean isExpired() {
        // The check is strictly greater. For example, with an expiry of 3,600,000 ms and a fill at
        // time T, the ad counts as expired only once the clock passes T + 3,600,000.
        return System.currentTimeMillis() - lastLoadTime > Config.getExpiredTime();
    }

    @Override
    public boolean isReady() {
        // Expiry is not considered here; callers check isExpired separately.
        return appOpenAd != null;
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.OPEN);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(placementId);
    }

    @Override
    public double getCrackRevenue(int crackRevenue) {
        double adValue = 0;
        try {
            AdValue finalAdValue = null;
            if (crackRevenue == 1) {
                finalAdValue = AdmobAdValueUtils.findAdValue(appOpenAd);
            } else if (crackRevenue == 5) {
                finalAdValue = AdmobAdValueMediationUtils
                        .findAdValue(appOpenAd, placementId);
            }
            if (finalAdValue != null && finalAdValue.valueMicros > 0) {
                adValue = (double) finalAdValue.valueMicros / 1000000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adValue;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only destroy is handled. Cancelling the timer stops it from retrying loadAd with the
        // destroyed activity it captured.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (initTimer != null) {
                initTimer.cancel();
                initTimer = null;
            }
        }
    }
}
