/*
 * Wraps one AdMob native ad unit for the mediation layer. load and requestAd start a request
 * through a single AdLoader that is built once, and they poll until the SDK reports it has
 * initialized. The loader callbacks store the filled NativeAd, clear the loading flag and report
 * to the load listener. show binds that stored ad into an inflated NativeAdView inside the
 * caller's container, attaches paid-event revenue tracking, then drops the ad and starts the next
 * load. The loading flag, the nativeAd field and the timestamps are shared between these calls and
 * the SDK callbacks, which also feed the limit counters and event logs.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sv.base.BaseNative;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdLogHelper;
import com.sv.utils.AdmobAdValueMediationUtils;
import com.sv.utils.AdmobAdValueUtils;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdMob 原生广告
 */
public class Native implements BaseNative, LifecycleEventObserver, BaseAdmobAd {

    /**
     * AdMob ad unit id, used for the request, the displayability checks, the per-unit revenue
     * records and every logged event.
     */
    public final String adUnitId;

    /**
     * Numeric type that logEvent resolves through AdType.fromType to fill the type alias and id of
     * each event.
     */
    public final int adType;

    /**
     * True from loadAd until the fill or failure callback runs. While it is set, requestAd refuses
     * to start another request on the shared loader.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Set at each fill, and isExpired measures the ad's age from it. It starts at construction
     * time, so an object that never filled still has a value.
     */
    public long loadedAt = System.currentTimeMillis();

    /**
     * Start time of the latest request. The fill and failure callbacks measure the load time they
     * log from it.
     */
    public long requestStartedAt = System.currentTimeMillis();

    /**
     * Source name read from the response info at fill time and copied into the revenue, click and
     * impression logs.
     */
    public String adSource;

    /**
     * Placement of the latest show call, which the click and impression callbacks log as the scene
     * alias.
     */
    public String placement;

    public int layoutId;

    /**
     * Receives onLoadResult for the current request. Each load call replaces it, so the reload
     * that show starts sets it to null.
     */
    public NativeLoadListener loadListener;

    public NativeListener listener;

    /**
     * Filled ad waiting to be shown, where null means nothing is ready. show clears it after
     * binding, so this object shows each loaded ad at most once.
     */
    public NativeAd nativeAd;

    /**
     * Built by the first request that passes the checks and reused for all later requests, so its
     * callbacks serve every load of this object.
     */
    public AdLoader adLoader;

    /**
     * 广告收益
     */
    public double revenue;

    /**
     * 倒计时计时器（等待初始化）
     */
    public CountDownTimer countDownTimer;

    public Native(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    /**
     * Only checks that a filled ad is held; expiry is checked separately by isExpired.
     */
    @Override
    public boolean isReady() {
        return this.nativeAd != null;
    }

    /**
     * Compares the age in milliseconds against Config.getExpiredTime(). For example, with a limit
     * of 3600000 and a fill at time t, the ad counts as expired from t+3600001.
     */
    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - this.loadedAt > Config.getExpiredTime();
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public double getRevenue() {
        return this.revenue;
    }

    /**
     * Reads counters shared by all native ads, which the impression and click callbacks below feed
     * through recordShow and recordClick.
     */
    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.NATIVE);
    }

    /**
     * Returns the value that the paid-event listener in show stores per unit through
     * AdmobRevenueUtils.recordRevenue.
     */
    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(this.adUnitId);
    }

    /**
     * Registering with an activity's lifecycle lets onStateChanged stop a pending init-wait timer
     * when that activity is destroyed. Other context types get no such cleanup.
     */
    @Override
    public void load(Context context, NativeLoadListener loadListener) {
        this.loadListener = loadListener;

        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }

        this.requestAd(context);
    }

    /**
     * Acts only on ON_DESTROY while a timer exists. A held ad and the AdLoader are left untouched.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Key 1 of layoutList selects the layout, and a missing key falls back to
     * card_native_ad_media. layoutList must not be null, because get is called on it directly.
     */
    @Override
    public void show(Map<Integer, Integer> layoutList, String placement, Boolean enable, FrameLayout container, NativeListener listener) {
        this.layoutId = (layoutList.get(1) == null) ? R.layout.card_native_ad_media : layoutList.get(1);

        this.listener = listener;
        this.placement = placement;

        // Any failed check hides the container and reports onResult(false). A loaded ad is kept for
        // a later show in that case.
        if (!LoadConfig.isAdUnitDisplayable(this.adUnitId, false)
                || !Config.isEnabled(this.placement, enable)
                || this.nativeAd == null
                || isLimit()) {
            container.setVisibility(View.GONE);

            if (this.listener != null) {
                this.listener.onResult(false);
            }

            return;
        }

        // Captured in a local so the paid-event listener logs the placement of this show, even if
        // a later show changes the field.
        String currentPlacement = this.placement;

        // The listener is attached before binding, so paid events from this display are tracked.
        this.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull com.google.android.gms.ads.AdValue adValue) {
                // Converts micros to currency units, so 1500000 micros becomes 1.5.
                double value = (double) adValue.getValueMicros() / 1000000.0;

                AdLogParams.Builder builder = new AdLogParams.Builder();

                builder.adSource = adSource;
                builder.sceneAlias = currentPlacement;
                // The same amount goes into both the revenue and value fields of the event.
                builder.revenue = builder.value = value;
                builder.adId = adUnitId;

                logEvent("adRevenue", builder);

                // The amount is recorded globally here and per unit below. The per-unit record is
                // what getLastRevenue reads.
                RevenueUtils.trackRevenue(value);

                // Admob 单广告分级价值记录
                AdmobRevenueUtils.recordRevenue(value, adUnitId);
            }
        });

        if (this.adLoader != null && this.nativeAd != null) {
            // The cast requires the layout's root element to be a NativeAdView. The view is
            // inflated without a parent because the container adds it below.
            NativeAdView adView = (NativeAdView) View.inflate(container.getContext(), layoutId, null);
            adView.setVisibility(View.VISIBLE);

            // Set views for native ad.
            NativeAd nativeAd = this.nativeAd;

            // The nine asset views are looked up by fixed ids. The code below calls methods on
            // each of them without null checks, so the layout must contain all nine ids.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            // The headline is guaranteed to be in every NativeAd.
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // Media content is bound without a check, unlike the optional assets that follow.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A missing icon uses GONE and gives up its space, while the other missing assets use
            // INVISIBLE and keep their place in the layout.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd);

            // A container hidden by an earlier failed show is made visible again.
            container.setVisibility(View.VISIBLE);
            // Remove the previous contents of the layout.
            container.removeAllViews();
            // Add the NativeAdView to the container.
            container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        // Success is reported once the checks at the top have passed.
        if (this.listener != null) {
            this.listener.onResult(true);
        }

        // Clearing the field makes isReady false until the next fill. The reload passes a null
        // listener, so the caller that loaded earlier hears nothing about this preload.
        this.nativeAd = null;
        this.load(container.getContext(), null);
    }

    /**
     * Releases an ad that is still waiting to be shown. An ad that show already bound is
     * untouched, because show has cleared the field.
     */
    public void destroyAd() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();

            this.nativeAd = null;
        }
    }

    /**
     * Before the SDK is initialized, one timer polls every 500 ms. Its length of Long.MAX_VALUE ms
     * keeps it polling until init finishes or the timer is cancelled, and once init finishes it
     * calls requestAd again with the same context.
     */
    public final void requestAd(Context context) {
        boolean wait = false;

        if (!Init.initialized) {
            // Repeated calls before init reuse the existing timer instead of starting another one.
            if (this.countDownTimer == null) {
                this.countDownTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Init.initialized) {
                            // The timer cancels and clears itself before retrying, so the retry,
                            // which now sees init done, does not build a new timer.
                            countDownTimer.cancel();
                            countDownTimer = null;

                            requestAd(context);
                        } else {
                            LogUtils.debug("Admob Native waiting sdk init finish...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        countDownTimer = null;

                        if (loadListener != null) {
                            loadListener.onLoadResult(false);
                        } else {
                            LogUtils.debug("Admob Native waiting sdk init overtime...");
                        }
                    }
                };

                this.countDownTimer.start();
            }

            wait = true;
        }

        // If isJudgeInit is off, the request goes ahead before init while the timer keeps polling.
        // When init finishes, the timer calls requestAd again, and that call reports onLoadResult(false)
        // if the first load is still loading.
        if (wait && Config.isJudgeInit()) {
            return;
        }

        // A set loading flag blocks a second loadAd on the shared AdLoader. The caller still gets
        // onLoadResult(false) in that case.
        if (!LoadConfig.isAdUnitDisplayable(this.adUnitId, false) || this.loading.get() || isLimit()) {
            if (this.loadListener != null) {
                this.loadListener.onLoadResult(false);
            }

            return;
        }

        // adLoad is logged only after every check has passed, so refused requests leave no load
        // event.
        AdLogParams.Builder builder = new AdLogParams.Builder();

        builder.adId = this.adUnitId;

        this.logEvent("adLoad", builder);

        this.requestStartedAt = System.currentTimeMillis();

        // Cleared for each request, so the revenue at fill only counts setRevenue calls made
        // during this load.
        this.revenue = 0;

        // The loader and its callbacks capture the context from the first request that reaches
        // this point, and later requests reuse them.
        if (this.adLoader == null) {
            this.adLoader = new AdLoader.Builder(context, this.adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    loadedAt = System.currentTimeMillis();

                    // The ad must be stored before getAdSource runs, because getAdSource reads
                    // this.nativeAd.
                    Native.this.nativeAd = nativeAd;

                    // The flag is cleared before the listener runs, so the listener can start a
                    // new request at once.
                    loading.set(false);

                    adSource = getAdSource();

                    AdLogParams.Builder builder = new AdLogParams.Builder();

                    builder.adSource = adSource;
                    // Load time is measured from requestStartedAt of the request that just filled.
                    builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestStartedAt, 1000L);
                    builder.revenue = revenue;
                    builder.adId = adUnitId;

                    logEvent("adFill", builder);

                    if (loadListener != null) {
                        loadListener.onLoadResult(true);
                    }
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    super.onAdFailedToLoad(error);

                    AdLogParams.Builder builder = new AdLogParams.Builder();

                    builder.loadTime = AdLogHelper.elapsed(System.currentTimeMillis(), requestStartedAt, 1000L);
                    builder.code = error.getCode();
                    builder.errMsg = error.getMessage();
                    builder.adId = adUnitId;

                    logEvent("adLoadFailed", builder);

                    loading.set(false);

                    if (loadListener != null) {
                        loadListener.onLoadResult(false);
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                // Clicks count toward the limit that isLimit checks, and they are logged with the
                // current placement.
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    AdmobLimitUtils.recordClick(AdType.NATIVE);

                    AdLogParams.Builder builder = new AdLogParams.Builder();

                    builder.adSource = adSource;
                    builder.sceneAlias = placement;
                    builder.adId = adUnitId;

                    logEvent("adClick", builder);
                }

                @Override
                public void onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked();
                }

                // Impressions count toward the same limit as clicks, and they are logged as adShow
                // events.
                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    AdmobLimitUtils.recordShow(AdType.NATIVE);

                    AdLogParams.Builder builder = new AdLogParams.Builder();

                    builder.adSource = adSource;
                    builder.sceneAlias = placement;
                    builder.adId = adUnitId;

                    logEvent("adShow", builder);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        }

        // Set just before loadAd; only the fill or the failure callback clears it.
        this.loading.set(true);

        this.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills in the mediation source and the ad type fields that every event shares, then passes
     * the builder on with its action name.
     */
    public final void logEvent(String action, AdLogParams.Builder builder) {
        builder.medSource = "AdMob";

        AdType typeEntity = AdType.fromType(this.adType);

        builder.adTypeAlias = typeEntity.alias;
        builder.adType = typeEntity.typeId;

        AdLogHelper.logEvent(builder, action);
    }

    /**
     * Type 1 reads the value of the single ad and type 5 reads the mediated value for this unit.
     * Any other type, a null or non-positive value, or a thrown exception gives 0. For example,
     * 2500 micros gives 0.0025.
     */
    @Override
    public double getCrackRevenue(int crackRevenueType) {
        double revenue = 0;

        try {
            com.sv.entity.AdValue value = null;

            switch (crackRevenueType) {
                case 1:
                    // AdMob NATIVE 获取收益分级
                    value = AdmobAdValueUtils.findAdValue(this.nativeAd);

                    break;
                case 5:
                    // AdMob NATIVE 获取聚合收益分级
                    value = AdmobAdValueMediationUtils.findAdValue(this.nativeAd, this.adUnitId);

                    break;
                default:
                    break;
            }

            if (value != null && value.valueMicros > 0) {
                revenue = (double) value.valueMicros / 1E06;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return revenue;
    }

    /**
     * Returns null when no ad is held or any step of the response-info chain is missing, because
     * the exception is caught.
     */
    @Override
    public String getAdSource() {
        String source = null;

        try {
            source = this.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return source;
    }

}
