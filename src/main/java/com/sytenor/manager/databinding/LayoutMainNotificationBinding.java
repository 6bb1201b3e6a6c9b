/*
 * Wraps the layout_main_notification layout and holds just its LinearLayout root, with no child
 * views bound. The private constructor leaves bind and inflate as the ways to get an instance;
 * inflate inflates R.layout.layout_main_notification and then calls bind.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class LayoutMainNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMainNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_main_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null argument is rejected here with the parameter
    // name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutMainNotificationBinding((LinearLayout) rootView);
  }
}
