/*
 * Binds the adapter_duplicate_item layout: a title image, three text views for title, path and
 * size, and a select image, all under a LinearLayout root. bind resolves the five IDs in that
 * order, and the first one missing throws an exception naming it.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AdapterDuplicateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView selectImage;

  /**
   * Two ImageView and three TextView parameters share types, so position decides the fields:
   * titleImage is the first image and selectImage the last argument, and a swapped call still
   * compiles.
   */
  private AdapterDuplicateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleImage,
      @NonNull TextView titleText,
      @NonNull TextView pathText,
      @NonNull TextView sizeText,
      @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDuplicateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDuplicateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.adapter_duplicate_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDuplicateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so the error path always reports the view that was not
    // found.
    missingId: {
      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pathText;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Checked after the three text views, so a layout missing only selectImage fails after four
      // successful lookups.
      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // A non-LinearLayout root fails here with ClassCastException rather than a missing-view
      // error.
      return new AdapterDuplicateItemBinding((LinearLayout) rootView,
          titleImage,
          titleText,
          pathText,
          sizeText,
          selectImage);
    }
    // Example: without pathText, the message names the package:id/pathText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
