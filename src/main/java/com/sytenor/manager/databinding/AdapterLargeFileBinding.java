/*
 * Binds the adapter_large_file layout: imgIcon, tvFileName, tvSize and cb under a LinearLayout
 * root. bind looks up the four IDs in that order and throws on the first one absent; the root
 * stays private behind getRoot.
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

public final class AdapterLargeFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ImageView cb;

  /**
   * imgIcon and cb share the ImageView type, and the two labels share TextView, so the order of
   * arguments decides the fields.
   */
  private AdapterLargeFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon,
      @NonNull TextView tvFileName,
      @NonNull TextView tvSize,
      @NonNull ImageView cb) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvFileName = tvFileName;
    this.tvSize = tvSize;
    this.cb = cb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is what bind casts.
    View root = inflater.inflate(R.layout.adapter_large_file, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLargeFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that ID, so the message names the right
    // view.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // cb is searched last; if only it is missing, the first three lookups succeed and are
      // dropped when the exception is thrown.
      id = R.id.cb;
      ImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new AdapterLargeFileBinding((LinearLayout) rootView, imgIcon, tvFileName, tvSize, cb);
    }
    // Example: a layout without imgIcon fails at the first check, and the message names
    // package:id/imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
