/*
 * Loads and shows Bigo splash ads as a full-screen unit for the mediation layer, logging each
 * stage through logEvent. load registers the instance as a lifecycle observer and calls loadAd,
 * which waits on a 500 ms poll until the Bigo SDK reports initialization, then requests one
 * SplashAd and reports the outcome to loadCallback. show checks switches, background state,
 * readiness and age, optionally shows a loading dialog for a configured delay, then hands off to
 * showSplashAd. The impression callback records revenue, drops the held ad and starts the next
 * load.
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
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

/**
 * 应用开屏
 */
public class Open implements BaseFullScreen, LifecycleEventObserver, BaseBigoAd {
    /**
     * Poll timer used while the SDK is not yet initialized; it is null when no wait is pending,
     * which keeps repeated loadAd calls from starting a second poller.
     */
    public CountDownTimer timer;
    public BaseFullScreen.FullScreenLoadCallBack loadCallback;
    public BaseFullScreen.FullScreenShowCallBack showCallback;
    public final String slotId;
    public final int layoutId;
    /**
     * Time of the last successful fill, compared by isExpired; it starts at construction time.
     */
    public long loadTime = System.currentTimeMillis();
    /**
     * Start of the current request, used for the load duration in the fill and failure logs.
     */
    public long requestTime = System.currentTimeMillis();
    /**
     * True from the moment a request is sent until onAdLoaded or onError; a load attempted
     * meanwhile is answered with false instead of sending another request.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Bid price divided by 1000; for example a bid price of 2500 gives 2.5, which is reported as
     * USD on impression.
     */
    public double revenue;
    /**
     * The loaded ad waiting to be shown; null before the first fill, while a request is in flight,
     * and after an impression.
     */
    public SplashAd splashAd;
    public boolean cacheEnabled = false;
    public final int adTypeId;

    public Dialog loadingDialog;


    public Open(String slotId, int layoutId, int adTypeId, boolean cacheEnabled) {
        this.slotId = slotId;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void load(Activity activity, BaseFullScreen.FullScreenLoadCallBack loadCallback) {
        // The stored callback is replaced, so a load started from show or from onAdImpression with
        // null silences the result for any earlier caller.
        this.loadCallback = loadCallback;
        // Observing the lifecycle lets onStateChanged cancel the init poll timer when the activity
        // is destroyed; activities that are not ComponentActivity get no such cleanup.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        loadAd(activity);
    }

    public final void loadAd(Activity activity) {
        // SDK 未初始化时定时等待初始化完成
        boolean isWaiting = false;
        // Example: while the SDK is still starting, a ticker firing every 500 ms over a span of
        // Long.MAX_VALUE is started, so onFinish in practice never fires and the ticker calls
        // loadAd again as soon as Init.initialized turns true.
        if (!Init.initialized) {
            isWaiting = true;
            if (timer == null) {
                timer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            timer.cancel();
                            timer = null;
                            loadAd(activity);
                        } else {
                            LogUtils.debug("BIGO Open waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        timer = null;
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        } else {
                            LogUtils.debug("BIGO Open waiting sdk init overtime...");
                        }
                    }
                }.start();
            }
        }
        // When Config.isJudgeInit() is false the request is sent even though the SDK has not
        // reported initialization; otherwise the timer's later loadAd call does the work.
        if (isWaiting && Config.isJudgeInit()) {
            return;
        }
        // A unit that may not be displayed, or a request already in flight, is answered with false
        // at once.
        if (!LoadConfig.isAdUnitDisplayable(slotId, cacheEnabled) || loading.get()) {
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
        adLogBuilder.adId = slotId;
        logEvent("adLoad", adLogBuilder);
        // (重要) 重置广告数据
        revenue = 0;
        requestTime = System.currentTimeMillis();
        SplashAdRequest adRequest = new SplashAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        AbstractAdLoader loader = new SplashAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<SplashAd>() {
                    @Override
                    public void onAdLoaded(@NonNull SplashAd ad) {
                        loadTime = System.currentTimeMillis();
                        loading.set(false);
                        if (ad.getBid() != null) {
                            revenue = ((double) ad.getBid().getPrice()) / 1000;
                        }
                        splashAd = ad;

                        // 广告填充
                        AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
                        adLogBuilder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        adLogBuilder.adId = slotId;
                        logEvent("adFill", adLogBuilder);
                        // 广告加载回调
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull AdError adError) {
                        loading.set(false);
                        // 广告请求失败
                        AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
                        adLogBuilder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestTime, 1000L);
                        adLogBuilder.code = adError.getCode();
                        adLogBuilder.errMsg = adError.getMessage();
                        adLogBuilder.adId = slotId;
                        logEvent("adLoadFailed", adLogBuilder);
                        // 广告加载回调
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(false);
                        }
                    }
                })
                .build();
        // The previous ad is discarded before the new request, so isReady stays false until this
        // request fills.
        splashAd = null;
        loading.set(true);
        loader.loadAd(adRequest);
    }

    public final void logEvent(String eventName, AdLogParams.Builder adLogBuilder) {
        adLogBuilder.adSource = "Bigo";
        adLogBuilder.medSource = "Bigo";
        final AdType adType = AdType.fromType(adTypeId);
        adLogBuilder.adType = adType.typeId;
        adLogBuilder.adTypeAlias = adType.alias;
        AdLogHelper.logEvent(adLogBuilder, eventName);
    }

    @Override
    public void show(Activity activity, String slotId, Boolean defaultEnabled, @NonNull BaseFullScreen.FullScreenShowCallBack showCallback) {
        this.showCallback = showCallback;

        // The slotId argument is the placement checked by Config.isEnabled and logged as
        // sceneAlias, while the field this.slotId is the Bigo unit checked by LoadConfig.
        if (!Config.isEnabled(slotId, defaultEnabled) ||
                !LoadConfig.isAdUnitDisplayable(this.slotId, cacheEnabled) ||
                SdkHelper.inBackMonitor.isInBackground()) {
            if (this.showCallback != null) {
                this.showCallback.onShown(false);
            }
            return;
        }

        // A missing or stale ad triggers a fresh load without a callback, and this show fails at
        // once.
        if (!isReady() || isExpired()) {
            load(activity, null);
            if (showCallback != null) {
                showCallback.onShown(false);
            }
            return;
        }

        // 加载loading框逻辑 ----------------------------------------------------------
        FullScreenShowingHelper.isShowing = true;
        final Runnable asyncShowTask = () -> showSplashAd(this, slotId, activity);
        long loadingDuration = Config.getAdLoading();
        // Dialog and delay are used only when the duration is positive and the show-load switch is
        // on; otherwise the ad shows at once on the current thread.
        if (loadingDuration > 0 && Config.isShowLoad()) {
            showLoadingDialog(activity);
            // 延迟结束后关闭loading框再展示广告
            ExecutorUtils.postDelayed(() -> {
                dismissLoadingDialog();
                asyncShowTask.run();
            }, loadingDuration);
        } else {
            asyncShowTask.run();
        }
    }

    /**
     * If splashAd became null before this runs, for example during the loading delay, nothing is
     * shown, the showing flag is cleared and the show callback hears false.
     */
    public static void showSplashAd(Open owner, String adSlot, Activity activity) {
        if (owner.splashAd != null) {
            // The listener is installed just before show, so its callbacks log with the scene of
            // this particular show call.
            owner.splashAd.setAdInteractionListener(new SplashAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
                    adLogBuilder.sceneAlias = adSlot;
                    adLogBuilder.adId = owner.slotId;
                    owner.logEvent("adClick", adLogBuilder);
                }

                @Override
                public void onAdClosed() {
                    // A close counts as a successful show for the caller, and the showing flag is
                    // released here.
                    FullScreenShowingHelper.isShowing = false;
                    if (owner.showCallback != null) {
                        owner.showCallback.onShown(true);
                    }
                }

                @Override
                public void onAdError(@NonNull AdError adError) {
                    // 广告展示失败
                    AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
                    adLogBuilder.sceneAlias = adSlot;
                    adLogBuilder.code = adError.getCode();
                    adLogBuilder.errMsg = adError.getMessage();
                    adLogBuilder.adId = owner.slotId;
                    owner.logEvent("adShowFailed", adLogBuilder);
                    FullScreenShowingHelper.isShowing = false;
                    // 广告展示回调
                    if (owner.showCallback != null) {
                        owner.showCallback.onShown(false);
                    }
                }

                @Override
                public void onAdFinished() {
                }

                @Override
                public void onAdImpression() {
                    // 广告展示
                    AdLogParams.Builder adLogBuilder = new AdLogParams.Builder();
                    adLogBuilder.sceneAlias = adSlot;
                    adLogBuilder.adId = owner.slotId;
                    owner.logEvent("adShow", adLogBuilder);
                    // 广告收益
                    AdLogParams.Builder revenueBuilder = new AdLogParams.Builder();
                    revenueBuilder.sceneAlias = adSlot;
                    revenueBuilder.adId = owner.slotId;
                    // value and revenue both carry the price stored when the ad was loaded.
                    revenueBuilder.value = revenueBuilder.revenue = owner.revenue;
                    revenueBuilder.currency = "USD";
                    owner.logEvent("adRevenue", revenueBuilder);
                    RevenueUtils.trackRevenue(owner.revenue);
                    // Dropping the shown ad before reloading makes isReady false, so the same ad
                    // is not offered again; the reload runs with no load callback.
                    owner.splashAd = null;
                    // 提前加载下一次广告
                    owner.load(activity, null);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdSkipped() {
                }
            });
            owner.splashAd.show();
        } else {
            FullScreenShowingHelper.isShowing = false;
            if (owner.showCallback != null) {
                owner.showCallback.onShown(false);
            }
        }
    }

    @Override
    public boolean isReady() {
        return splashAd != null;
    }

    @Override
    public boolean isExpired() {
        // Example: with an expiry of 3,600,000 ms, an ad filled at time T counts as expired from T
        // + 3,600,001 ms on; before any fill, loadTime is the construction time.
        return System.currentTimeMillis() - loadTime > Config.getExpiredTime();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public String getAdSource() {
        return "Bigo";
    }

    @Override
    public void notifyWin(Double price, String currency) {
        // Prices arrive on the getRevenue scale and are multiplied by 1000 back to the bid's
        // scale, so a win at 2.5 reports 2500; nothing is sent when there is no ad or no bid.
        if (splashAd != null && splashAd.getBid() != null) {
            splashAd.getBid().notifyWin(price * 1000, currency);
        }
    }

    @Override
    public void notifyLoss(Double price, String currency) {
        if (splashAd != null && splashAd.getBid() != null) {
            // The loss code sent depends on whether an ad is still held when the loss is reported.
            splashAd.getBid().notifyLoss(price * 1000, currency, isReady() ? 101 : 2);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only destruction matters: it stops a pending init poll so the timer no longer calls
        // loadAd with this activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    public void showLoadingDialog(Activity activity) {
        try {
            // Any exception while building or showing the dialog is printed and ignored, so the
            // show flow continues without a dialog.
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

    public void dismissLoadingDialog() {
        try {
            // Does nothing when no dialog was created or it is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
