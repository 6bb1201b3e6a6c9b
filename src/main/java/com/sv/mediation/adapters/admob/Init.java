/*
 * Starts the Google Mobile Ads SDK after a UMP consent check. init returns at once if the static
 * initialized flag is set. Otherwise it gets ConsentInformation, asks for a consent update through
 * the current foreground activity, and starts MobileAds right away only if ads may already be
 * requested. mobileAdsStarted lets one initMobileAds call per instance go on. consentRequested
 * stops repeat consent requests once one was started. With no activity, the request is handed to
 * the background monitor's callback and the flag stays false. Banner reads initialized to decide
 * whether to wait.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.sv.base.BaseSdkInit;
import com.sv.core.SdkHelper;
import com.sv.utils.InBackMonitor;
import com.sv.utils.LogUtils;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

public class Init implements BaseSdkInit {
    public final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);
    public ConsentInformation consentInformation;
    public static boolean initialized = false;

    public final void initMobileAds(Context context, SdkInitListener sdkInitListener) {
        // getAndSet lets exactly one caller through, even when calls come from several threads at
        // once.
        if (mobileAdsStarted.getAndSet(true)) {
            return;
        }
        LogUtils.debug("Admob SDK init");
        MobileAds.initialize(context, new AdmobInitListener());
        // Set as soon as initialize is called, not when AdmobInitListener runs, so a waiting
        // Banner starts requesting at this point.
        initialized = true;
        if (sdkInitListener != null) {
            sdkInitListener.onInitFinished(true);
        }
        LogUtils.debug("Admob SDK init Finish");
    }

    public final void requestConsent(Context context, SdkInitListener sdkInitListener) {
        if (consentRequested.get()) {
            return;
        }

        LogUtils.debug("ready calling Admob ump");
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        Reference activityRef = InBackMonitor.currentActivity;
        Activity activity;
        if (activityRef != null) {
            activity = (Activity) activityRef.get();
        } else {
            activity = null;
        }
        if (activity != null) {
            LogUtils.debug("calling Admob ump show by" + activity.getClass().getName());
            // Marked before the null check below, so with no ConsentInformation the method returns
            // with the flag set and sends no update.
            consentRequested.set(true);
            if (consentInformation == null) return;
            consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    new ConsentInfoUpdateListener(this, activity, context, sdkInitListener),
                    new InitConsentCallbacks(this, context, sdkInitListener)
            );
        } else {
            // Left false so a later call can send the request once an activity is in the
            // foreground.
            consentRequested.set(false);
            // No foreground activity yet: defer the consent request
            SdkHelper.inBackMonitor.callback = new InitConsentCallbacks(this, context, sdkInitListener);
        }
    }

    @Override
    public void init(Context context, SdkInitListener sdkInitListener) {

        if (initialized) {
            if (sdkInitListener != null) {
                sdkInitListener.onInitFinished(true);
            }
            return;
        }
        if (consentInformation == null) {
            // Fetched once and reused by every later init on this instance.
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
        }

        requestConsent(context, sdkInitListener);
        // If stored consent does not yet allow ads, MobileAds is not started here; this instance
        // is handed to the consent listeners passed in requestConsent.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            initMobileAds(context, sdkInitListener);
        }
    }


}
