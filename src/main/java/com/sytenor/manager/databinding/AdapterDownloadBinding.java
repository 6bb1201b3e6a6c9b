/*
 * Binds the adapter_download layout: a type icon, a file-name label, a description label and the
 * tvOpen text view under a LinearLayout root. bind resolves the four IDs in that order and throws
 * on the first one not found; the root stays private behind getRoot.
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

public final class AdapterDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvOpen;

  /**
   * Three TextView arguments share a type, so their order (fileNameText, descText, tvOpen) decides
   * which field gets which view; a swap would still compile.
   */
  private AdapterDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView typeImage,
      @NonNull TextView fileNameText,
      @NonNull TextView descText,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.typeImage = typeImage;
    this.fileNameText = fileNameText;
    this.descText = descText;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_download, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id at the ID that failed, which the shared exception below names.
    missingId: {
      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Checked last, so if only tvOpen is missing the three earlier lookups succeed and are
      // discarded when the exception is thrown.
      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after all lookups
      // pass.
      return new AdapterDownloadBinding((LinearLayout) rootView,
          typeImage,
          fileNameText,
          descText,
          tvOpen);
    }
    // Example: missing descText yields a message ending in that ID's package:id/descText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
