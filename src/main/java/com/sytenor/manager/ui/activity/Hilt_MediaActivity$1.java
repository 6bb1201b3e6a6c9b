package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs MediaActivity injection when the activity's context becomes available.
 */
class Hilt_MediaActivity$1 implements OnContextAvailableListener {
    public final Hilt_MediaActivity activity;

   public Hilt_MediaActivity$1(MediaActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_MediaActivity hilt_MediaActivity = this.activity;
        // Guards against a second injection. The flag is set first, so a failed inject is not
        // repeated.
        if (hilt_MediaActivity.injected) {
            return;
        }
        hilt_MediaActivity.injected = true;
        ((MediaActivity_GeneratedInjector) hilt_MediaActivity.generatedComponent()).injectMediaActivity((MediaActivity) hilt_MediaActivity);
    }
}
