/*
 * Wraps the activity_transfer layout, holding only its ConstraintLayout root; no children are
 * looked up, so bind succeeds whenever the root casts.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sytenor.manager.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTransferBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, not the parent, so
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Rejects a null view before the cast, so the error names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A different root type fails here with a ClassCastException.
    return new ActivityTransferBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
