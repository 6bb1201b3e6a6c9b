package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  /**
   * Keeps the root layout and confirmButton as given. getRoot returns that root, not the button.
   */
  public DialogPermissionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
