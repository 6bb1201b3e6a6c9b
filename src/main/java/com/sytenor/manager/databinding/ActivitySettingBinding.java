/*
 * Turns the activity_setting layout into one object that holds typed references to its views, so
 * callers never look up IDs themselves. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass bind a view tree that already exists. bind resolves the top bar and
 * the three setting rows as nested bindings and the FrameLayout directly, and stops at the first
 * one it cannot find. The constructor is private, so bind is the only way to get an instance, and
 * each field is set once and is never null.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by LayoutTopBarBinding.bind from the view found under R.id.topBar.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * The three setting rows share the LayoutSettingItemBinding type, and each is bound from its own
   * ID (itemAbout, itemPrivacy, itemRateUs).
   */
  @NonNull
  public final LayoutSettingItemBinding itemAbout;

  @NonNull
  public final LayoutSettingItemBinding itemPrivacy;

  @NonNull
  public final LayoutSettingItemBinding itemRateUs;

  @NonNull
  public final FrameLayout flNative;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopBarBinding topBar,
      @NonNull LayoutSettingItemBinding itemAbout,
      @NonNull LayoutSettingItemBinding itemPrivacy,
      @NonNull LayoutSettingItemBinding itemRateUs,
      @NonNull FrameLayout flNative) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.itemAbout = itemAbout;
    this.itemPrivacy = itemPrivacy;
    this.itemRateUs = itemRateUs;
    this.flNative = flNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given; this is the view a
    // caller attaches to a window or a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params and the caller must attach the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and
    // attaching happens on the next line. So parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before it searches. When a lookup returns null, the break
    // leaves id naming exactly the missing view. A successful pass returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from
      // LayoutTopBarBinding.bind propagates before the later IDs are checked.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.itemAbout;
      View itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_itemAbout = LayoutSettingItemBinding.bind(itemAbout);

      id = R.id.itemPrivacy;
      View itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_itemPrivacy = LayoutSettingItemBinding.bind(itemPrivacy);

      id = R.id.itemRateUs;
      View itemRateUs = ViewBindings.findChildViewById(rootView, id);
      if (itemRateUs == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_itemRateUs = LayoutSettingItemBinding.bind(itemRateUs);

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other class throws
      // ClassCastException here instead of the missing-ID error.
      return new ActivitySettingBinding((ConstraintLayout) rootView,
          binding_topBar,
          binding_itemAbout,
          binding_itemPrivacy,
          binding_itemRateUs,
          flNative);
    }
    // Example: if flNative is absent, id still holds R.id.flNative, and the message is the fixed
    // prefix followed by that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
