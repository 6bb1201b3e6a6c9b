/*
 * Binds the fragment_ram layout: a ConstraintLayout root with two text views and a progress bar.
 * inflate builds the tree, optionally adds it to a parent, and then calls bind. bind resolves
 * tvPercent, tvMemory and pbPercent in that order and throws naming the first missing one. Values
 * shown in these views are set by callers; the binding only holds references.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentRamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvMemory;

  /**
   * ProgressBar stored as found; bind sets neither its progress nor its maximum.
   */
  @NonNull
  public final ProgressBar pbPercent;

  private FragmentRamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPercent,
      @NonNull TextView tvMemory,
      @NonNull ProgressBar pbPercent) {
    this.rootView = rootView;
    this.tvPercent = tvPercent;
    this.tvMemory = tvMemory;
    this.pbPercent = pbPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, once, and it needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id before searching, so a null result breaks out with the
    // right ID for the error message.
    missingId: {
      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.pbPercent;
      ProgressBar pbPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbPercent == null) {
        break missingId;
      }

      // All three were found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentRamBinding((ConstraintLayout) rootView, tvPercent, tvMemory, pbPercent);
    }
    // Example: without pbPercent, the two text lookups succeed, and the message ends with
    // pbPercent's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
