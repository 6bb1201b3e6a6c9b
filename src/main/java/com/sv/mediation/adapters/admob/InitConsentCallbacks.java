/*
 * Carries an Init, context and listener into two steps of the consent flow. When the first
 * activity resumes, it asks Init to request consent. When the consent info update fails, it falls
 * back to initializing Mobile Ads directly, so a consent error does not stop ad startup.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.sv.base.BaseSdkInit;
import com.sv.utils.InBackMonitor;
import com.sv.utils.LogUtils;

public final class InitConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        InBackMonitor.FirstActivityCallback {
    public final Init init;
    public final Context context;
    public final BaseSdkInit.SdkInitListener listener;

    @Override
    public final void onResume() {
        Context context = this.context;
        BaseSdkInit.SdkInitListener sdkInitListener = listener;
        init.requestConsent(context, sdkInitListener);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        LogUtils.debug("calling Admob ump requestConsentError");
        this.init.initMobileAds(this.context, this.listener);
    }

    public InitConsentCallbacks(Init init, Context context, BaseSdkInit.SdkInitListener listener) {
        this.init = init;
        this.context = context;
        this.listener = listener;
    }

}
