// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdStandIn;
import com.applovin.sdk.AppLovinSdk;

/** Each loadAd fills one ad on the main looper; render writes its texts into the view and reports a revenue of zero. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(null, new MaxAdStandIn(adUnitId, null));
            }
        });
    }

    /** Nothing is held per ad here. */
    public void destroy(MaxAd ad) {
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        setText(view.getTitleTextView(), "Test ad");
        setText(view.getBodyTextView(), "Ad unit " + adUnitId);
        setText(view.getAdvertiserTextView(), ad.getNetworkName());
        setText(view.getCallToActionButton(), "Open");
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        return true;
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
