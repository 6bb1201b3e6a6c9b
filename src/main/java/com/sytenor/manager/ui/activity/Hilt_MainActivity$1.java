package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs MainActivity injection when the activity's context becomes available.
 */
class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

   public Hilt_MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hilt_MainActivity = this.activity;
        // Injection happens at most once per instance. The flag is set before inject, so an inject
        // that throws is not retried.
        if (hilt_MainActivity.injected) {
            return;
        }
        hilt_MainActivity.injected = true;
        ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).injectMainActivity((MainActivity) hilt_MainActivity);
    }
}
