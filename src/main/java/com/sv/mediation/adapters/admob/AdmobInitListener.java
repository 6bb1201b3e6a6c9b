/*
 * Accepts the Mobile Ads initialization completion callback and ignores the reported status, so it
 * only fills the required listener argument.
 */
package com.sv.mediation.adapters.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once initialization completes
    }
}
