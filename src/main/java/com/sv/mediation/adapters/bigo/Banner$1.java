package com.sv.mediation.adapters.bigo;

import android.content.Context;
import android.os.CountDownTimer;

import com.sv.utils.LogUtils;

/**
 * Ticks every 500 ms and retries the banner load once Init.initialized becomes true.
 */
class Banner$1 extends CountDownTimer {
    public final Banner owner;
    public final Context context;
    public final Boolean checkFlag;

    public Banner$1(Banner banner, long j, long j2, final Context context, final Boolean checked) {
        super(j, j2);
        this.owner = banner;
        this.context = context;
        this.checkFlag = checked;
    }

    @Override
    public void onFinish() {
        // Clears timer so a later startLoad can start a new poll, and still reports completion.
        this.owner.timer = null;
        if (this.owner.loadListener != null) {
            this.owner.loadListener.onLoaded();
        } else {
            LogUtils.debug("Bigo Banner waiting sdk init overtime...");
        }
    }

    @Override
    public void onTick(long j) {
        if (Init.initialized) {
            // Cancel and clear before startLoad, so this timer stops polling and startLoad does
            // not see a pending timer.
            this.owner.timer.cancel();
            this.owner.timer = null;
            this.owner.startLoad(this.context, this.checkFlag);
        } else {
            LogUtils.debug("Bigo Banner waiting sdk init finish...");
        }
    }
}
