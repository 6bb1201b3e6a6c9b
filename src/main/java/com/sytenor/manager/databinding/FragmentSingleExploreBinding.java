package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * exploreButton is a ShapeButton held alongside the root. getRoot returns the
 * ShapeConstraintLayout, not the button.
 */
public final class FragmentSingleExploreBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton exploreButton;

  public FragmentSingleExploreBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton exploreButton) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
