package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from Hilt_SplashActivity.generatedComponent().
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SplashActivity.class)
public interface SplashActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code SplashActivity}.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
