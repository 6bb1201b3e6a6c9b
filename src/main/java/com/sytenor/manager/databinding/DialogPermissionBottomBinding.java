/*
 * Wraps the dialog_permission_bottom layout, holding only its ShapeLinearLayout root; no children
 * are looked up.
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

public final class DialogPermissionBottomBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public DialogPermissionBottomBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogPermissionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.dialog_permission_bottom, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than ShapeLinearLayout fails with ClassCastException.
    return new DialogPermissionBottomBinding((ShapeLinearLayout) rootView);
  }

  @Override
  @NonNull
  public final ShapeLinearLayout getRoot() {
    return rootView;
  }
}
