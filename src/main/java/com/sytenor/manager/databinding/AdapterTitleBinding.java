package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public AdapterTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static AdapterTitleBinding bind(@NonNull View rootView) {
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    // Breaking out of this block skips the return and reaches the throw below. That throw names
    // the missing view by its resource name.
    missingId: {
      id = 2131363107;
      TextView titleText = (TextView) ViewBindings.a(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterTitleBinding(rootLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
