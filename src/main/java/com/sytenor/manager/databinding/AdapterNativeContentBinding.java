/*
 * Binds the adapter_native_content layout: a RadioGroup tabGroup and a ViewPager2 contentPager
 * under a ConstraintLayout root. Fields are declared pager first, while the constructor and bind
 * take tabGroup first; the differing types keep the arguments from being swapped.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.sytenor.manager.R;

public final class AdapterNativeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final RadioGroup tabGroup;

  public AdapterNativeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup tabGroup, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.contentPager = contentPager;
  }

  @NonNull
  public static AdapterNativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.adapter_native_content, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNativeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tabGroup is checked first, so if both views are missing the error names tabGroup.
      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.contentPager;
      // A view with this ID that is not a ViewPager2 fails the assignment with ClassCastException.
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed.
      return new AdapterNativeContentBinding((ConstraintLayout) rootView, tabGroup, contentPager);
    }
    // Example: without contentPager the message ends in package:id/contentPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
