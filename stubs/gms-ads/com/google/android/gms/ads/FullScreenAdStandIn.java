// Plain stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the four full-screen formats share here: a load fills on the main looper, a show reports
 * shown, an impression, a paid event of zero and the reward (where asked), then the dismissal.
 */
public abstract class FullScreenAdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback contentCallback;

    protected static <T> void fill(T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("AdMob Network");
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = contentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(0));
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            if (callback != null) {
                MAIN.post(callback::onAdDismissedFullScreenContent);
            }
        });
    }
}
