/*
 * Binds the dialog_permission layout: a ShapeLinearLayout root with one ShapeButton,
 * confirmButton, found by ID. bind throws if the button is absent.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.sytenor.manager.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  public DialogPermissionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind to cast.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.confirmButton;
      // A view with this ID that is not a ShapeButton fails the assignment with
      // ClassCastException.
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast happens only after the button is found; a different root type throws
      // ClassCastException here.
      return new DialogPermissionBinding((ShapeLinearLayout) rootView, confirmButton);
    }
    // Example: without the button, the message ends in package:id/confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ShapeLinearLayout getRoot() {
    return rootView;
  }
}
