/*
 * Wraps the fragment_ad_native layout, holding only its FrameLayout root; no child views are
 * looked up.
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

public final class FragmentAdNativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAdNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.fragment_ad_native, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails with ClassCastException.
    return new FragmentAdNativeBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }
}
