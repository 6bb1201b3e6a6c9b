/*
 * Binds the adapter_title layout: a LinearLayout root with one TextView found under the title_text
 * ID.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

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
    // The root is cast before any lookup, so a wrong root type fails with ClassCastException
    // before the missing-view check runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // Uses the same title_text ID as AdapterMediaBinding; the lookup is confined to this root's
      // children, so other layouts using that ID do not interfere.
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterTitleBinding(rootLayout, titleText);
    }
    // Example: if title_text is absent, the message names package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }
}
