package com.sytenor.manager.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views, and getRoot always returns null. Never add it to a layout.
 */
public final class AdapterEmptyBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
