/*
 * Binds the fragment_junk layout: a ConstraintLayout root with one TextView, summaryText, found by
 * ID. bind throws if that view is absent.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

public final class FragmentJunkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryText;

  public FragmentJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
  }

  @NonNull
  public static FragmentJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_junk, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.summaryText;
      // findChildViewById searches only below the root, so a root carrying this ID would not
      // satisfy the lookup.
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails with ClassCastException after the lookup succeeds.
      return new FragmentJunkBinding((ConstraintLayout) rootView, summaryText);
    }
    // Example: missing summaryText gives a message ending in package:id/summaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
