/*
 * Binds the adapter_empty layout, whose root is the only view the binding holds. With no child IDs
 * to resolve, bind only checks that it received a view and wraps it, and inflate is
 * inflate-then-bind like the other bindings.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class AdapterEmptyBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root class is accepted and no cast can fail.
   */
  @NonNull
  private final View rootView;

  private AdapterEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into an NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterEmptyBinding(rootView);
  }
}
