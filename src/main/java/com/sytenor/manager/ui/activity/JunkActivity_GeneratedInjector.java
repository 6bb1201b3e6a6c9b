package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from Hilt_JunkActivity.generatedComponent().
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = JunkActivity.class)
public interface JunkActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code JunkActivity}.
   */
  void injectJunkActivity(JunkActivity junkActivity);
}
