/*
 * Binds the adapter_large_filter layout under a ConstraintLayout root. bind requires four child
 * IDs, arrowIcon, textGroup, titleText and selectCheck, but the instance keeps only titleText and
 * selectCheck besides the root.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

public final class AdapterLargeFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView selectCheck;

  /**
   * titleText comes after the arrow icon and text group, and selectCheck is the last constructor
   * argument. getRoot returns the ConstraintLayout root.
   */
  public AdapterLargeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout textGroup,
      @NonNull TextView titleText, @NonNull ImageView selectCheck) {
    // arrowIcon and textGroup are not stored, so callers reach those views only by searching
    // getRoot().
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectCheck = selectCheck;
  }

  @NonNull
  public static AdapterLargeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLargeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root itself.
    View root = inflater.inflate(R.layout.adapter_large_filter, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLargeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first, so a layout without arrowIcon fails before titleText is examined, even
      // though no field holds this view.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.textGroup;
      // The generic return is assigned to LinearLayout, so a view with this ID of another type
      // fails with ClassCastException.
      LinearLayout textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // selectCheck is the last required view; missing it throws after three successful lookups.
      id = R.id.selectCheck;
      ImageView selectCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectCheck == null) {
        break missingId;
      }

      // The root cast runs only once every lookup has succeeded.
      return new AdapterLargeFilterBinding((ConstraintLayout) rootView, arrowIcon, textGroup,
          titleText, selectCheck);
    }
    // Example: a layout lacking textGroup produces a message ending in package:id/textGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
