package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.sv.base.BaseSdkInit;

/**
 * The AdMob Init's consent-update listener: once the consent info is up to date, the consent form
 * shows if it is required, and its dismissal goes on to ConsentFormCallback.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Init init;
    public final Activity activity;
    public final Context context;
    public final BaseSdkInit.SdkInitListener listener;

    public ConsentInfoUpdateListener(Init init, Activity activity, Context context, BaseSdkInit.SdkInitListener listener) {
        this.init = init;
        this.activity = activity;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormCallback(init, context, listener));
    }
}
