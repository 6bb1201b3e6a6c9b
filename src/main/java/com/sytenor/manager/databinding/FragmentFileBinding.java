package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * fileList is held alongside the root. getRoot returns the ConstraintLayout, not the RecyclerView.
 */
public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileList;

  public FragmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fileList) {
    this.rootView = rootView;
    this.fileList = fileList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
