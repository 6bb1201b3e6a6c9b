/*
 * Binds the adapter_categories layout: a LinearLayout root with an image and a text looked up by
 * ID. The root is exposed twice, privately behind getRoot and publicly as fileItem.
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

public final class AdapterCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileItem;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  /**
   * Private, so bind and the inflate overloads are the only ways to obtain an instance, and each
   * one has every view resolved.
   */
  private AdapterCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileItem,
      @NonNull ImageView categoryImage,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.fileItem = fileItem;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, and bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.adapter_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // fileItem is taken by casting the root, not by lookup, because findChildViewById does not
      // match the root itself; fileItem and getRoot() therefore return the same object.
      LinearLayout fileItem = (LinearLayout) rootView;

      id = R.id.categoryImage;
      // Null when no descendant carries this ID, which sends control to the error path with id
      // still set to categoryImage.
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      return new AdapterCategoriesBinding((LinearLayout) rootView,
          fileItem,
          categoryImage,
          categoryText);
    }
    // Example: a layout without categoryText passes the image check, then throws with a message
    // naming the categoryText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
