package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs SplashActivity injection when the activity's context becomes available.
 */
class Hilt_SplashActivity$1 implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

   public Hilt_SplashActivity$1(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_SplashActivity hilt_SplashActivity = this.activity;
        // Limits injection to one run per instance. The flag is set before inject, so a failure is
        // not retried.
        if (hilt_SplashActivity.injected) {
            return;
        }
        hilt_SplashActivity.injected = true;
        SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) hilt_SplashActivity.generatedComponent();
        SplashActivity splashActivity = (SplashActivity) hilt_SplashActivity;
        injector.injectSplashActivity(splashActivity);
    }
}
