/*
 * Polls every 500 ms, for Long.MAX_VALUE ms, until Init.initialized turns true, then cancels
 * itself, clears the owner's initTimer and reruns Open.loadAd with the saved activity. If the
 * countdown ever finishes, it clears initTimer and reports a failed load to the owner's current
 * loadCallback.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.os.CountDownTimer;

import com.sv.base.BaseFullScreen;
import com.sv.utils.LogUtils;

class OpenInitWaiter extends CountDownTimer {
    private final Open owner;
    private final Activity activity;

    OpenInitWaiter(Open owner, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (Init.initialized) {
            // Cancel before loadAd so no later tick runs the load a second time.
            this.owner.initTimer.cancel();
            this.owner.initTimer = null;

            this.owner.loadAd(activity);
        } else {
            LogUtils.debug("MAX Open waiting sdk init finish...");
        }
    }

    @Override
    public void onFinish() {
        this.owner.initTimer = null;

        BaseFullScreen.FullScreenLoadCallBack loadCallback = this.owner.loadCallback;
        if (loadCallback != null) {
            loadCallback.onLoadResult(false);
        } else {
            LogUtils.debug("MAX Open waiting sdk init overtime...");
        }
    }

}
