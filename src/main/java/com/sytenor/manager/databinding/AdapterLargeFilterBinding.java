package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterLargeFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * titleText is the last constructor argument, after the arrow icon and text group. getRoot
   * returns the ConstraintLayout root.
   */
  public AdapterLargeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout textGroup,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
