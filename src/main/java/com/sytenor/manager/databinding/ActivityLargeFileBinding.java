/*
 * Binds the activity_large_file layout to typed references. It holds four included layouts, each
 * wrapped in its own binding type, and a banner container. The inflate overloads build the tree
 * and delegate to bind. bind finds each child by ID in a fixed order, binds each included layout
 * on the spot, and passes everything to the private constructor. If any child is absent it throws
 * a NullPointerException naming the first missing ID, so a returned binding has no null field.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityLargeFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included view with ID largeFileLayout, made by LayoutLargeFileBinding.bind.
   */
  @NonNull
  public final LayoutLargeFileBinding largeFileLayout;

  /**
   * Binding for the included view with ID resultLayout, of type LayoutLargeFileResultBinding.
   */
  @NonNull
  public final LayoutLargeFileResultBinding resultLayout;

  /**
   * Binding for the included view with ID scanningLayout.
   */
  @NonNull
  public final LayoutToolScanningBinding scanningLayout;

  /**
   * Binding for the included view with ID cleaningLayout.
   */
  @NonNull
  public final LayoutCleaningBinding cleaningLayout;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityLargeFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLargeFileBinding largeFileLayout,
      @NonNull LayoutLargeFileResultBinding resultLayout,
      @NonNull LayoutToolScanningBinding scanningLayout,
      @NonNull LayoutCleaningBinding cleaningLayout,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.largeFileLayout = largeFileLayout;
    this.resultLayout = resultLayout;
    this.scanningLayout = scanningLayout;
    this.cleaningLayout = cleaningLayout;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is inflated detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_large_file, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ID is stored before every search, so after a break id names the first missing child.
    // With largeFileLayout, resultLayout and scanningLayout found but cleaningLayout absent, id is
    // R.id.cleaningLayout and flBanner is never searched.
    missingId: {
      id = R.id.largeFileLayout;
      View largeFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeFileLayout == null) {
        break missingId;
      }
      // Nested layouts are bound as soon as found, so this runs before resultLayout is even looked
      // up.
      LayoutLargeFileBinding binding_largeFileLayout = LayoutLargeFileBinding.bind(largeFileLayout);

      id = R.id.resultLayout;
      View resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }
      LayoutLargeFileResultBinding binding_resultLayout = LayoutLargeFileResultBinding.bind(resultLayout);

      id = R.id.scanningLayout;
      View scanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanningLayout == null) {
        break missingId;
      }
      LayoutToolScanningBinding binding_scanningLayout = LayoutToolScanningBinding.bind(scanningLayout);

      id = R.id.cleaningLayout;
      View cleaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningLayout == null) {
        break missingId;
      }
      LayoutCleaningBinding binding_cleaningLayout = LayoutCleaningBinding.bind(cleaningLayout);

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLargeFileBinding((ConstraintLayout) rootView,
          binding_largeFileLayout,
          binding_resultLayout,
          binding_scanningLayout,
          binding_cleaningLayout,
          flBanner);
    }
    // Only a break reaches here. The resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
