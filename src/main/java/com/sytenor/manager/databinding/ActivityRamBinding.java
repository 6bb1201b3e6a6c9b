/*
 * Binds the activity_ram layout to typed references. inflate builds the tree and bind fills the
 * final fields through the private constructor. clRoot is the root view itself, not a looked-up
 * child. rvRam, layoutScanning and flBanner are found by ID in that order, and the first one
 * absent raises a NullPointerException naming its resource.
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

public final class ActivityRamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvRam;

  /**
   * Holds the result of LayoutToolScanningBinding.bind for the child with ID layoutScanning.
   */
  @NonNull
  public final LayoutToolScanningBinding layoutScanning;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityRamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rvRam,
      @NonNull LayoutToolScanningBinding layoutScanning,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvRam = rvRam;
    this.layoutScanning = layoutScanning;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.activity_ram, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each step stores its ID first, so on a break id names the view not found. With rvRam
      // present and layoutScanning absent, the message names layoutScanning and flBanner is never
      // searched.
      id = R.id.rvRam;
      RecyclerView rvRam = ViewBindings.findChildViewById(rootView, id);
      if (rvRam == null) {
        break missingId;
      }

      id = R.id.layoutScanning;
      View layoutScanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanning == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before flBanner is looked up.
      LayoutToolScanningBinding binding_layoutScanning = LayoutToolScanningBinding.bind(layoutScanning);

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      return new ActivityRamBinding((ConstraintLayout) rootView,
          clRoot,
          rvRam,
          binding_layoutScanning,
          flBanner);
    }
    // Reached only through a break. getResourceName converts the int id into a resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
