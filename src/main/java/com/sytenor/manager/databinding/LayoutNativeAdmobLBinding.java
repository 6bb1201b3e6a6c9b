/*
 * Wraps the layout_native_admob_l layout, exposing only its FrameLayout root, with no child views
 * bound. The constructor is private; inflate inflates R.layout.layout_native_admob_l and passes
 * the result to bind, which can also wrap a tree inflated elsewhere.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class LayoutNativeAdmobLBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutNativeAdmobLBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdmobLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdmobLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to addView, while a non-null parent still supplies layout
    // params for root.
    View root = inflater.inflate(R.layout.layout_native_admob_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdmobLBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutNativeAdmobLBinding((FrameLayout) rootView);
  }
}
