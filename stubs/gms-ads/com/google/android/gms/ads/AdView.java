// Plain stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A plain banner view: a load fills on the main looper; attached to a window it counts an impression and a paid event of zero. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private AdSize adSize;
    private String adUnitId;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            impressed = false;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return loaded ? new ResponseInfo("AdMob Network") : null;
    }

    public void destroy() {
        loaded = false;
        adListener = null;
        paidListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded || impressed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0));
        }
    }
}
