package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. getRoot returns the ConstraintLayout passed to the constructor.
 */
public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTransferBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
