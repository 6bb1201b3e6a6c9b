// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdStandIn;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/** A plain banner view: a load fills on the main looper; attached to a window it reports the display and a revenue of zero. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;
    private boolean displayed;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * The flag is never read in this stub, so stopping or starting refresh changes nothing. In the
     * MAX SDK these calls pause and resume the banner's automatic reloading.
     */
    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = new MaxAdStandIn(adUnitId, placement);
            displayed = false;
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void destroy() {
        loaded = null;
        listener = null;
        revenueListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded == null || displayed) {
            return;
        }
        displayed = true;
        if (listener != null) {
            listener.onAdDisplayed(loaded);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(loaded);
        }
    }
}
