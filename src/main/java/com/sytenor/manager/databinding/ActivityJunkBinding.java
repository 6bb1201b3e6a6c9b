/*
 * Binds the activity_junk layout to typed references. It holds four included layouts wrapped in
 * their own binding types, plus a banner container. inflate creates the tree and always finishes
 * in bind. bind searches for each child by ID in a fixed order, binds each included layout right
 * after finding it, and then builds the instance through the private constructor. An absent child
 * ends bind with a NullPointerException naming the first missing ID, so every field of a returned
 * binding is set.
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

public final class ActivityJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included view with ID junkListLayout, made by LayoutJunkListBinding.bind.
   */
  @NonNull
  public final LayoutJunkListBinding junkListLayout;

  /**
   * Binding for the included view with ID largeFileResultLayout.
   */
  @NonNull
  public final LayoutLargeFileResultBinding largeFileResultLayout;

  /**
   * Binding for the included view with ID toolScanningLayout.
   */
  @NonNull
  public final LayoutToolScanningBinding toolScanningLayout;

  /**
   * Binding for the included view with ID cleaningLayout.
   */
  @NonNull
  public final LayoutCleaningBinding cleaningLayout;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutJunkListBinding junkListLayout,
      @NonNull LayoutLargeFileResultBinding largeFileResultLayout,
      @NonNull LayoutToolScanningBinding toolScanningLayout,
      @NonNull LayoutCleaningBinding cleaningLayout,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.junkListLayout = junkListLayout;
    this.largeFileResultLayout = largeFileResultLayout;
    this.toolScanningLayout = toolScanningLayout;
    this.cleaningLayout = cleaningLayout;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attaching is off, so parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own root. The parent, if any, only
    // informs layout params.
    View root = inflater.inflate(R.layout.activity_junk, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each search, so the break reports the first gap in the fixed order.
    // Example: junkListLayout found and largeFileResultLayout absent leaves id as
    // R.id.largeFileResultLayout, and the last three lookups are skipped.
    missingId: {
      id = R.id.junkListLayout;
      View junkListLayout = ViewBindings.findChildViewById(rootView, id);
      if (junkListLayout == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, before the next lookup runs.
      LayoutJunkListBinding binding_junkListLayout = LayoutJunkListBinding.bind(junkListLayout);

      id = R.id.largeFileResultLayout;
      View largeFileResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeFileResultLayout == null) {
        break missingId;
      }
      LayoutLargeFileResultBinding binding_largeFileResultLayout = LayoutLargeFileResultBinding.bind(largeFileResultLayout);

      id = R.id.toolScanningLayout;
      View toolScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolScanningLayout == null) {
        break missingId;
      }
      LayoutToolScanningBinding binding_toolScanningLayout = LayoutToolScanningBinding.bind(toolScanningLayout);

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

      // Runs only when all five children were found. The cast expects a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ActivityJunkBinding((ConstraintLayout) rootView,
          binding_junkListLayout,
          binding_largeFileResultLayout,
          binding_toolScanningLayout,
          binding_cleaningLayout,
          flBanner);
    }
    // Only a break gets here. getResourceName turns the int id into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
