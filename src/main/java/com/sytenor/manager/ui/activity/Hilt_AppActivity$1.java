package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_AppActivity$1 implements OnContextAvailableListener {
  public Hilt_AppActivity$1(AppActivity arg) {
    // Kept as the base type so the listener can read and set injected.
    this.activity = arg;
  }

  public final Hilt_AppActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_AppActivity activity = this.activity;
    // The flag is set before injecting, so a repeated callback never injects twice.
    if (!activity.injected) {
      activity.injected = true;
      ((AppActivity_GeneratedInjector) activity.generatedComponent()).injectAppActivity((AppActivity) activity);
    }
  }
}
