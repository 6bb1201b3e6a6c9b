package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs SettingActivity injection when the context becomes available.
 */
class Hilt_SettingActivity$1 implements OnContextAvailableListener {
    public final Hilt_SettingActivity activity;

   public Hilt_SettingActivity$1(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_SettingActivity hilt_SettingActivity = this.activity;
        // Prevents a second injection. The flag is set before inject, so an inject that throws is
        // not attempted again.
        if (hilt_SettingActivity.injected) {
            return;
        }
        hilt_SettingActivity.injected = true;
        ((SettingActivity_GeneratedInjector) hilt_SettingActivity.generatedComponent()).injectSettingActivity((SettingActivity) hilt_SettingActivity);
    }
}
