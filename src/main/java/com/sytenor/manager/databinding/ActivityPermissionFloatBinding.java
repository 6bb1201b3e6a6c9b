/*
 * Binds the activity_permission_float layout, whose ShapeLinearLayout root is the only view held;
 * no child views are looked up by ID.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.sytenor.manager.R;

public final class ActivityPermissionFloatBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  public ActivityPermissionFloatBinding(@NonNull ShapeLinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityPermissionFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the layout root, which bind needs; attaching true would hand
    // back the parent instead.
    View root = inflater.inflate(R.layout.activity_permission_float, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionFloatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeLinearLayout fails here with a ClassCastException.
    return new ActivityPermissionFloatBinding((ShapeLinearLayout) rootView);
  }

  @Override
  @NonNull
  public final ShapeLinearLayout getRoot() {
    return rootLayout;
  }
}
