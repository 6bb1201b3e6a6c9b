/*
 * Maps the activity_splash layout onto typed fields: a progress bar, a status text, a start
 * button, a skip text and two ConstraintLayout Group helpers. inflate always creates the view tree
 * through LayoutInflater and then hands it to bind. bind looks up the six IDs in a fixed order and
 * either builds the binding or throws for the first missing one. Because the constructor is
 * private, every instance comes from bind with all fields non-null.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView skipText;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references. bind
   * finds it by ID like any other child and does not read which views it references.
   */
  @NonNull
  public final Group progressGroup;

  /**
   * Second Group, looked up last; if it is missing, every earlier view has already been found, and
   * the error names startGroup.
   */
  @NonNull
  public final Group startGroup;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull TextView statusText,
      @NonNull Button startButton,
      @NonNull TextView skipText,
      @NonNull Group progressGroup,
      @NonNull Group startGroup) {
    this.rootView = rootView;
    this.progress = progress;
    this.statusText = statusText;
    this.startButton = startButton;
    this.skipText = skipText;
    this.progressGroup = progressGroup;
    this.startGroup = startGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout cast in bind, not a new wrapper.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without adding it. Adding is done explicitly below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run progress, statusText, startButton, skipText, progressGroup, startGroup. The
    // first null breaks out with id still set to that view's ID, so later views are never
    // searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.startGroup;
      Group startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView,
          progress,
          statusText,
          startButton,
          skipText,
          progressGroup,
          startGroup);
    }
    // Example: a layout without skipText stops at the fourth lookup, and the message ends with
    // skipText's full resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
