package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. getRoot returns the FrameLayout passed to the constructor.
 */
public final class FragmentAdNativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAdNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
