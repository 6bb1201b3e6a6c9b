/*
 * Binds the adapter_app layout: inflate creates the view tree, bind looks up two image views and
 * three text views under the ShapeConstraintLayout root, and the constructor stores them as public
 * fields. Lookups run in a fixed order and stop at the first missing ID, which the exception
 * reports by resource name.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sytenor.manager.R;

public final class AdapterAppBinding implements ViewBinding {
  /**
   * Public, so callers reach the root both as this field and through getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sizeText;

  /**
   * Two ImageViews and three TextViews share types, so argument order decides the fields.
   * iconImage is the second image and titleText the first text.
   */
  public AdapterAppBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView actionImage,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView contentText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.sizeText = sizeText;
  }

  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root rather than the parent because attachToRoot is false;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup jumps to one shared error path, and id always holds the ID being
    // searched. Example: if titleText is absent, id equals R.id.titleText at the break, and the
    // message ends with a name of the form package:id/titleText.
    missingId: {
      id = R.id.actionImage;
      // findChildViewById searches the root's children and their descendants and returns the first
      // match or null; the root itself is never matched.
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type raises ClassCastException
      // rather than the missing-view error.
      return new AdapterAppBinding((ShapeConstraintLayout) rootView, actionImage, iconImage,
          titleText, contentText, sizeText);
    }
    // Reached only by a break; getResourceName turns the integer ID into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ShapeConstraintLayout getRoot() {
    return rootView;
  }
}
