/*
 * Receives the Bigo SDK's initialization callback, sets the shared Init.initialized flag that ad
 * loaders poll, and forwards success to an optional listener.
 */
package com.sv.mediation.adapters.bigo;

import com.sv.base.BaseSdkInit;
import com.sv.utils.LogUtils;

import sg.bigo.ads.BigoAdSdk;

public final class BigoSdkInitListener implements BigoAdSdk.InitListener {

    public final BaseSdkInit.SdkInitListener listener;

    @Override
    public final void onInitialized() {
        LogUtils.debug("BIGO SDK init Finish");
        // Open.loadAd's wait timer checks this flag every 500 ms.
        Init.initialized = true;
        if (listener != null) {
            listener.onInitFinished(true);
        }
    }

    public BigoSdkInitListener(BaseSdkInit.SdkInitListener listener) {
        this.listener = listener;
    }
}
