/*
 * Runs after the UMP consent form closes and starts Mobile Ads through Init only when the stored
 * consent information allows ad requests; the constructor keeps the Init, context and listener for
 * that later call.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.sv.base.BaseSdkInit;
import com.sv.utils.LogUtils;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Init init;
    public final Context context;
    public final BaseSdkInit.SdkInitListener listener;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        LogUtils.debug("calling Admob ump loadAndShowConsentFormIfRequired ");
        // A null consentInformation or a choice that forbids requests leaves Mobile Ads unstarted,
        // and the listener is not called from here.
        if (init.consentInformation != null
                && init.consentInformation.canRequestAds()) {
            init.initMobileAds(context, listener);
        }
    }

    public ConsentFormCallback(Init init, Context context, BaseSdkInit.SdkInitListener listener) {
        this.init = init;
        this.context = context;
        this.listener = listener;
    }

}
