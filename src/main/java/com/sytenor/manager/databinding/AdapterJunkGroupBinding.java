/*
 * Binds the adapter_junk_group layout: a LinearLayout root with two image views, two text views
 * and an inner RecyclerView. inflate always builds the tree and calls bind. bind resolves
 * cbSelect, tvName, tvSize, cb and rlList in that order, and throws naming the first one that is
 * absent. The constructor is private, so each instance has all five children non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AdapterJunkGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not CheckBox, so it holds no checked flag of its own; any selected look
   * must be set through its image.
   */
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Second ImageView, separate from cbSelect and looked up by its own ID.
   */
  @NonNull
  public final ImageView cb;

  /**
   * Inner list; bind does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlList;

  private AdapterJunkGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbSelect,
      @NonNull TextView tvName,
      @NonNull TextView tvSize,
      @NonNull ImageView cb,
      @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.cb = cb;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJunkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJunkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view; the explicit addView below adds
    // it once, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_junk_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJunkGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups share one id variable. Whichever returns null first breaks out with id
    // still naming it, so later IDs are not searched.
    missingId: {
      id = R.id.cbSelect;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.cb;
      ImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // Only reached when all five views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new AdapterJunkGroupBinding((LinearLayout) rootView,
          cbSelect,
          tvName,
          tvSize,
          cb,
          rlList);
    }
    // Example: if rlList is missing, the first four lookups pass, and the message ends with
    // rlList's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
