package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs RamActivity injection when the context becomes available.
 */
class Hilt_RamActivity$1 implements OnContextAvailableListener {
    public final Hilt_RamActivity activity;

   public Hilt_RamActivity$1(RamActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_RamActivity hilt_RamActivity = this.activity;
        // At most one injection per instance. The flag is set before inject runs, so it is never
        // retried.
        if (hilt_RamActivity.injected) {
            return;
        }
        hilt_RamActivity.injected = true;
        RamActivity_GeneratedInjector injector = (RamActivity_GeneratedInjector) hilt_RamActivity.generatedComponent();
        RamActivity ramActivity = (RamActivity) hilt_RamActivity;
        injector.injectRamActivity(ramActivity);
    }
}
