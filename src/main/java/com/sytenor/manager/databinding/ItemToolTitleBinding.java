/*
 * Binds the item_tool_title layout, a LinearLayout root with an ImageView mScan and a TextView
 * mTitleName, to final fields. inflate inflates the layout, adds it to the parent if asked, then
 * calls bind. bind looks both children up by id and throws if either is absent.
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

public final class ItemToolTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mScan;

  @NonNull
  public final TextView mTitleName;

  private ItemToolTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mScan,
      @NonNull TextView mTitleName) {
    this.rootView = rootView;
    this.mScan = mScan;
    this.mTitleName = mTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached separately
    // below if attachToParent is set.
    View root = inflater.inflate(R.layout.item_tool_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // mScan is checked before mTitleName, so when both are absent the message names mScan. When
    // the block is left by break, id holds the last id tried.
    missingId: {
      id = R.id.mScan;
      ImageView mScan = ViewBindings.findChildViewById(rootView, id);
      if (mScan == null) {
        break missingId;
      }

      id = R.id.mTitleName;
      TextView mTitleName = ViewBindings.findChildViewById(rootView, id);
      if (mTitleName == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created, and the
      // inflate methods reach it through bind.
      return new ItemToolTitleBinding((LinearLayout) rootView, mScan, mTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
