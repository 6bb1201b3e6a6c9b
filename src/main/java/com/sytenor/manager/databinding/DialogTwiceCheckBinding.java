/*
 * Binds the dialog_twice_check layout, whose root is a ShapeLinearLayout from the com.hjq.shape
 * library. It holds a cancel text, a ShapeButton for confirming and a message text. inflate
 * produces the tree and always finishes in bind. bind finds cancelText, confirmButton and
 * messageText in that order, and throws for the first absent one, so instances always have all
 * three.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.sytenor.manager.R;

public final class DialogTwiceCheckBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * TextView looked up first; if it is missing, the error names it even when the other views are
   * missing too.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Typed as ShapeButton, so bind fails on the cast or lookup if the layout puts a different class
   * under this ID.
   */
  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final TextView messageText;

  private DialogTwiceCheckBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView cancelText,
      @NonNull ShapeButton confirmButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the root as ShapeLinearLayout, so callers get the library type without casting.
    return rootView;
  }

  @NonNull
  public static DialogTwiceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwiceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done on the next line only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_twice_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwiceCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so the error path below knows which ID failed.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeLinearLayout; a plain LinearLayout root would
      // throw ClassCastException.
      return new DialogTwiceCheckBinding((ShapeLinearLayout) rootView, cancelText, confirmButton,
          messageText);
    }
    // Example: a layout without messageText passes the first two lookups, and the message ends
    // with messageText's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
