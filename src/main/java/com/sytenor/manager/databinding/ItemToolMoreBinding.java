/*
 * Binds the item_tool_more layout, whose LinearLayout root holds a FrameLayout tvIconBackground,
 * an icon and two text views, to typed final fields. inflate inflates the layout and calls bind.
 * bind resolves each child by id inside one labelled block, then either builds the binding or
 * throws naming the missing view. The child set matches ItemToolBinding, except that the container
 * is looked up under R.id.tvIconBackground.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemToolMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tvIconBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvToolInfo;

  private ItemToolMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tvIconBackground,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvToolTitle,
      @NonNull TextView tvToolInfo) {
    this.rootView = rootView;
    this.tvIconBackground = tvIconBackground;
    this.ivIcon = ivIcon;
    this.tvToolTitle = tvToolTitle;
    this.tvToolInfo = tvToolInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tool_more, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it. The
    // one-argument inflate always passes null with false, leaving the root detached for the caller
    // to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvIconBackground;
      FrameLayout tvIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvIconBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvToolInfo;
      TextView tvToolInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvToolInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemToolMoreBinding((LinearLayout) rootView,
          tvIconBackground,
          ivIcon,
          tvToolTitle,
          tvToolInfo);
    }
    // Reached only by a break; getResourceName turns the failed id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
