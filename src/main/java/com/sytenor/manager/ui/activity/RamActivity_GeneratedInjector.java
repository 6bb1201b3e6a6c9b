package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from Hilt_RamActivity.b(). This inject takes no activity argument.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface RamActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code RamActivity}.
   */
  void inject();
}
