/*
 * Binds the activity_app layout to typed view references. Both inflate overloads build the view
 * tree and then hand its root to bind. bind finds each required child by ID and passes them to the
 * private constructor, which stores them in final public fields. bind is the only caller of that
 * constructor, so an instance exists only when every child was found. Lookups run in a fixed
 * order, and the first absent view ends the search with a NullPointerException that names it.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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

public final class ActivityAppBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout
   * only after all four lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds what LayoutTopBarBinding.bind returned for the child with ID topBar, not the View
   * itself.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flBanner;

  private ActivityAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopBarBinding topBar,
      @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout flBanner) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.flBanner = flBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With it true and a parent given, the inflater would
    // return the parent instead of the layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search, so a break leaves it naming the first missing view. For
    // example, with topBar found and pbLoading absent, id is R.id.pbLoading and recyclerView and
    // flBanner are never searched.
    missingId: {
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      return new ActivityAppBinding((ConstraintLayout) rootView,
          binding_topBar,
          pbLoading,
          recyclerView,
          flBanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
