package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class AdapterNativeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final RadioGroup tabGroup;

  /**
   * The constructor takes tabGroup before contentPager, the reverse of field order. The types
   * differ, so swapping them would not compile.
   */
  public AdapterNativeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup tabGroup, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
