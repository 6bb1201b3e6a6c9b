package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_LargeFileActivity$1 implements OnContextAvailableListener {
  public Hilt_LargeFileActivity$1(LargeFileActivity arg) {
    // Kept as the base type so the listener can read and set injected.
    this.activity = arg;
  }

  public final Hilt_LargeFileActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_LargeFileActivity activity = this.activity;
    // The flag is set before injecting, so a repeated context callback never injects twice.
    if (!activity.injected) {
      activity.injected = true;
      ((LargeFileActivity_GeneratedInjector) activity.generatedComponent()).injectLargeFileActivity((LargeFileActivity) activity);
    }
  }
}
