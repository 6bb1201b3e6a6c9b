/*
 * Binds the activity_battery layout to typed references. inflate builds the tree and bind fills
 * the final fields through the private constructor. One field, contentLayout, is the root view
 * itself rather than a child found by ID. The other three are looked up in a fixed order, and the
 * first one absent aborts with a NullPointerException naming its resource.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the one cast root to both, so contentLayout and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvBattery;

  /**
   * Holds the result of LayoutToolScanningBinding.bind for the child with ID scanningBinding, not
   * the raw View.
   */
  @NonNull
  public final LayoutToolScanningBinding scanningBinding;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView rvBattery,
      @NonNull LayoutToolScanningBinding scanningBinding,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvBattery = rvBattery;
    this.scanningBinding = scanningBinding;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result. parent only
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch. The one-argument inflate never takes it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each step writes id before searching, so after a break id names the view not found. With
      // rvBattery present and scanningBinding absent, the message names scanningBinding's resource
      // and flBanner is never searched.
      id = R.id.rvBattery;
      RecyclerView rvBattery = ViewBindings.findChildViewById(rootView, id);
      if (rvBattery == null) {
        break missingId;
      }

      id = R.id.scanningBinding;
      View scanningBinding = ViewBindings.findChildViewById(rootView, id);
      if (scanningBinding == null) {
        break missingId;
      }
      LayoutToolScanningBinding binding_scanningBinding = LayoutToolScanningBinding.bind(scanningBinding);

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      return new ActivityBatteryBinding((ConstraintLayout) rootView,
          contentLayout,
          rvBattery,
          binding_scanningBinding,
          flBanner);
    }
    // Only a break reaches here. getResourceName converts the int id into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
