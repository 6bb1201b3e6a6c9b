/*
 * Binds the activity_duplicate_file layout to typed references. It holds four included layouts,
 * each wrapped in its own binding type, plus a banner container. inflate builds the tree and calls
 * bind. bind looks up the five children by ID in a fixed order and binds each included layout
 * right after finding it. Once every child is present it creates the instance through the private
 * constructor. The first absent child stops the process with a NullPointerException naming its
 * resource, so no field of a returned binding is null.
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

public final class ActivityDuplicateFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included view with ID layoutDuplicate, produced by
   * LayoutToolDuplicateBinding.bind.
   */
  @NonNull
  public final LayoutToolDuplicateBinding layoutDuplicate;

  /**
   * Uses the LayoutLargeFileResultBinding type for the view with ID layoutResult.
   */
  @NonNull
  public final LayoutLargeFileResultBinding layoutResult;

  /**
   * Binding for the included view with ID layoutScanning.
   */
  @NonNull
  public final LayoutToolScanningBinding layoutScanning;

  /**
   * Binding for the included view with ID layoutCleaning.
   */
  @NonNull
  public final LayoutCleaningBinding layoutCleaning;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityDuplicateFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolDuplicateBinding layoutDuplicate,
      @NonNull LayoutLargeFileResultBinding layoutResult,
      @NonNull LayoutToolScanningBinding layoutScanning,
      @NonNull LayoutCleaningBinding layoutCleaning,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.layoutDuplicate = layoutDuplicate;
    this.layoutResult = layoutResult;
    this.layoutScanning = layoutScanning;
    this.layoutCleaning = layoutCleaning;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root, even when a parent is supplied for
    // layout params.
    View root = inflater.inflate(R.layout.activity_duplicate_file, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload passes false and
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break carries out the ID that failed. Example: if
    // layoutDuplicate and layoutResult are found but layoutScanning is not, id is
    // R.id.layoutScanning, and layoutCleaning and flBanner are never searched.
    missingId: {
      id = R.id.layoutDuplicate;
      View layoutDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicate == null) {
        break missingId;
      }
      // Each included layout is bound right after its view is found, so earlier nested bindings
      // are already built before a later lookup fails.
      LayoutToolDuplicateBinding binding_layoutDuplicate = LayoutToolDuplicateBinding.bind(layoutDuplicate);

      id = R.id.layoutResult;
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      LayoutLargeFileResultBinding binding_layoutResult = LayoutLargeFileResultBinding.bind(layoutResult);

      id = R.id.layoutScanning;
      View layoutScanning = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanning == null) {
        break missingId;
      }
      LayoutToolScanningBinding binding_layoutScanning = LayoutToolScanningBinding.bind(layoutScanning);

      id = R.id.layoutCleaning;
      View layoutCleaning = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleaning == null) {
        break missingId;
      }
      LayoutCleaningBinding binding_layoutCleaning = LayoutCleaningBinding.bind(layoutCleaning);

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityDuplicateFileBinding((ConstraintLayout) rootView,
          binding_layoutDuplicate,
          binding_layoutResult,
          binding_layoutScanning,
          binding_layoutCleaning,
          flBanner);
    }
    // Only a break reaches this point. getResourceName maps the int id to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
