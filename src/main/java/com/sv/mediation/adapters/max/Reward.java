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
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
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

import java.util.concurrent.atomic.AtomicBoolean;

public class Reward implements BaseFullScreen, LifecycleEventObserver {
    public BaseFullScreen.FullScreenLoadCallBack loadCallBack;
    public BaseFullScreen.FullScreenShowCallBack showCallBack;
    public final String placement;
    public final int layoutId;
    public final int adTypeId;
    public boolean configEnabled = false;

    public MaxRewardedAd rewardedAd;
    public CountDownTimer waitTimer;

    public boolean rewarded = false;
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public long lastRequestTime = System.currentTimeMillis();
    public long loadTime = System.currentTimeMillis();

    public String adSource = "";
    public double revenue;
    public Dialog loadingDialog;

    public Reward(String placement, int layoutId, int adTypeId, boolean configEnabled) {
        this.placement = placement;
        this.layoutId = layoutId;
        this.adTypeId = adTypeId;
        this.configEnabled = configEnabled;
    }

    @Override
    public void load(Activity activity, BaseFullScreen.FullScreenLoadCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        loadAd(activity);
    }

    public final void loadAd(final Activity activity) {
        if (!Init.initialized) {
            // Poll until the SDK has finished initializing, then retry the load
            if (waitTimer == null) {
                waitTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            waitTimer.cancel();
                            waitTimer = null;
                            loadAd(activity);
                        } else {
                            LogUtils.debug("MAX Reward waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        waitTimer = null;
                        if (loadCallBack != null) {
                            loadCallBack.onLoadResult(false);
                        } else {
                            LogUtils.debug("MAX Reward waiting sdk init overtime...");
                        }
                    }
                };
                waitTimer.start();
            }
            if (Config.isJudgeInit()) {
                return;
            }
        }
        if (!LoadConfig.isAdUnitDisplayable(placement, configEnabled) || Init.sdk == null || loading.get()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.adId = placement;
        logEvent("adLoad", adLogParams);

        revenue = 0;
        lastRequestTime = System.currentTimeMillis();
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(placement, Init.sdk, activity);
            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.adSource = ad.getNetworkName();
                    adLogParams.sceneAlias = ad.getPlacement();
                    adLogParams.adId = placement;
                    adLogParams.value = adLogParams.revenue = ad.getRevenue();
                    adLogParams.currency = "USD";
                    adLogParams.networkAdId = ad.getNetworkPlacement();
                    logEvent("adRevenue", adLogParams);
                    RevenueUtils.trackRevenue(ad.getRevenue());
                }
            });
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    adSource = ad.getNetworkName();
                    loadTime = System.currentTimeMillis();
                    loading.set(false);
                    revenue = ad.getRevenue();
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.adSource = ad.getNetworkName();
                    adLogParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), lastRequestTime, 1000L);
                    adLogParams.adId = placement;
                    adLogParams.networkAdId = ad.getNetworkPlacement();
                    logEvent("adFill", adLogParams);
                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(true);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    loading.set(false);
                    LogUtils.error("loadMax onRewardedVideoAdFailed " + error.getMessage());
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), lastRequestTime, 1000L);
                    adLogParams.code = error.getCode();
                    adLogParams.errMsg = error.getMessage();
                    adLogParams.adId = placement;
                    logEvent("adLoadFailed", adLogParams);
                    if (loadCallBack != null) {
                        loadCallBack.onLoadResult(false);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.adSource = ad.getNetworkName();
                    adLogParams.sceneAlias = ad.getPlacement();
                    adLogParams.adId = placement;
                    adLogParams.networkAdId = ad.getNetworkPlacement();
                    logEvent("adShow", adLogParams);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallBack != null) {
                        showCallBack.onShown(rewarded);
                    }
                    load(activity, null);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.adSource = ad.getNetworkName();
                    adLogParams.sceneAlias = ad.getPlacement();
                    adLogParams.code = error.getCode();
                    adLogParams.errMsg = error.getMessage();
                    adLogParams.adId = placement;
                    adLogParams.networkAdId = ad.getNetworkPlacement();
                    logEvent("adShowFailed", adLogParams);
                    FullScreenShowingHelper.isShowing = false;
                    if (showCallBack != null) {
                        showCallBack.onShown(false);
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLogParams.Builder adLogParams = new AdLogParams.Builder();
                    adLogParams.adSource = ad.getNetworkName();
                    adLogParams.sceneAlias = ad.getPlacement();
                    adLogParams.adId = placement;
                    adLogParams.networkAdId = ad.getNetworkPlacement();
                    logEvent("adClick", adLogParams);
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    rewarded = true;
                }
            });
        }
        if (rewardedAd.isReady()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(true);
            }
        } else {
            rewarded = false;
            loading.set(true);
            adSource = "";
            rewardedAd.loadAd();
        }
    }

    public final void logEvent(String name, AdLogParams.Builder adLogParams) {
        AdType adType = AdType.fromType(adTypeId);
        adLogParams.medSource = "Max";
        adLogParams.adTypeAlias = adType.alias;
        adLogParams.adType = adType.typeId;
        AdLogHelper.logEvent(adLogParams, name);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    @Override
    public void show(Activity activity, String scene, Boolean defaultEnabled, @NonNull BaseFullScreen.FullScreenShowCallBack showCallBack) {
        this.showCallBack = showCallBack;
        if (!Config.isEnabled(scene, defaultEnabled)
                || !LoadConfig.isAdUnitDisplayable(placement, configEnabled)
                || SdkHelper.inBackMonitor.isInBackground()) {
            if (this.showCallBack != null) {
                this.showCallBack.onShown(false);
            }
            return;
        }
        if (rewardedAd == null || !rewardedAd.isReady()) {
            load(activity, null);
            if (showCallBack != null) {
                showCallBack.onShown(false);
            }
            return;
        }
        FullScreenShowingHelper.isShowing = true;
        AdShowAction adShowAction = new AdShowAction(7, this, scene);
        long showDuration = Config.getAdLoading();
        if (showDuration > 0 && Config.isShowLoad()) {
            showLoadingDialog(activity);
            ExecutorUtils.postDelayed(new AdSdkTask(14, this, adShowAction), showDuration);
        } else {
            adShowAction.onShowDialog();
        }
    }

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

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > Config.getExpiredTime();
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }
}
