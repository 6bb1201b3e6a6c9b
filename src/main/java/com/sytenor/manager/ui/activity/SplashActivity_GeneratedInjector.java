package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from Hilt_SplashActivity.b(). This inject takes no activity argument.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface SplashActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code SplashActivity}.
   */
  void inject();
}
