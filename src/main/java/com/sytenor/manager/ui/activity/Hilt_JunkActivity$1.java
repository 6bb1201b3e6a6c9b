package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_JunkActivity$1 implements OnContextAvailableListener {
  public Hilt_JunkActivity$1(JunkActivity arg) {
    // Kept as the base type so the listener can read and set injected.
    this.activity = arg;
  }

  public final Hilt_JunkActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_JunkActivity activity = this.activity;
    // The flag is set before injecting, so a repeated callback never injects twice.
    if (!activity.injected) {
      activity.injected = true;
      JunkActivity_GeneratedInjector injector = (JunkActivity_GeneratedInjector) activity.generatedComponent();
      // This cast throws ClassCastException unless the activity is a JunkActivity.
      JunkActivity junkActivity = (JunkActivity) activity;
      injector.injectJunkActivity(junkActivity);
    }
  }
}
