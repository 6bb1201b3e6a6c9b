/*
 * Polls every 500 ms, for Long.MAX_VALUE ms, until Init.initialized turns true, then cancels
 * itself, clears the owner's initTimer and reruns Native.loadAd with the saved context. If the
 * countdown ever finishes, it clears initTimer and reports a failed load to the owner's current
 * loadListener.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.os.CountDownTimer;

import com.sv.base.BaseNative;
import com.sv.utils.LogUtils;

class NativeInitWaiter extends CountDownTimer {
    private final Native owner;
    private final Context context;

    NativeInitWaiter(Native owner, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (Init.initialized) {
            // Cancel before loadAd so no later tick runs the load a second time.
            this.owner.initTimer.cancel();
            this.owner.initTimer = null;

            this.owner.loadAd(context);
        } else {
            LogUtils.debug("MAX Native waiting sdk init finish...");
        }
    }

    @Override
    public void onFinish() {
        this.owner.initTimer = null;

        BaseNative.NativeLoadListener loadListener = this.owner.loadListener;
        if (loadListener != null) {
            loadListener.onLoadResult(false);
        } else {
            LogUtils.debug("MAX Native waiting sdk init overtime...");
        }
    }

}
