/*
 * View binding for the about-us layout: inflate builds the view tree, and bind finds the top bar,
 * app name and version text by id. bind wraps the top bar in its own LayoutTopBarBinding and keeps
 * all three views for the screen's code, while getRoot returns the root LinearLayout.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView versionText;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView appName, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.appName = appName;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root itself, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a failed lookup can name the missing view in the
    // exception.
    int id = R.id.topBar;
    View topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar != null) {
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName != null) {
        id = R.id.versionText;
        TextView versionText = ViewBindings.findChildViewById(rootView, id);
        if (versionText != null) {
          // The cast holds only when the layout's root is a LinearLayout.
          return new ActivityAboutUsBinding((LinearLayout) rootView, binding_topBar, appName, versionText);
        }
      }
    }
    // For example, a layout without versionText ends here with id still R.id.versionText, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
