package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

/**
 * ratingBar is the XUI RatingBar, not android.widget.RatingBar. Code reading it must use that
 * library's API.
 */
public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
