package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Root-only binding. getRoot returns the ShapeLinearLayout passed to the constructor.
 */
public final class ActivityPermissionFloatBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public ActivityPermissionFloatBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
