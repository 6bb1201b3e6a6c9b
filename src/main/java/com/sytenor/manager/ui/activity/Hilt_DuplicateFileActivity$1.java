package com.sytenor.manager.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_DuplicateFileActivity$1 implements OnContextAvailableListener {
  public Hilt_DuplicateFileActivity$1(DuplicateFileActivity arg) {
    // Kept as the base type so the listener can read and set injected.
    this.activity = arg;
  }

  public final Hilt_DuplicateFileActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_DuplicateFileActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated context callback never injects twice.
      activity.injected = true;
      DuplicateFileActivity_GeneratedInjector injector = (DuplicateFileActivity_GeneratedInjector) activity.generatedComponent();
      // This cast throws ClassCastException unless the activity is a DuplicateFileActivity.
      DuplicateFileActivity duplicateFileActivity = (DuplicateFileActivity) activity;
      injector.injectDuplicateFileActivity(duplicateFileActivity);
    }
  }
}
