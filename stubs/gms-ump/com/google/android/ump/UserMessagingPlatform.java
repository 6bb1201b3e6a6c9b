// Plain stand-in for Google User Messaging Platform (UMP consent, not served by Maven Central): only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Consent is not required here, so no form is ever shown. */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
