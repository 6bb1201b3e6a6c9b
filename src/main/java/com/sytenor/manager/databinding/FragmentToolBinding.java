package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * adContainer and toolList have different types, so the signature fixes their order: container
 * second, list third. getRoot returns the ConstraintLayout.
 */
public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView toolList;

  public FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView toolList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.toolList = toolList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
