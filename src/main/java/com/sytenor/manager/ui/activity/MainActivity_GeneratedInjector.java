package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Reached by casting Hilt_MainActivity.b(). It is called at most once per activity.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface MainActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code MainActivity}.
   */
  void inject(MainActivity mainActivity);
}
