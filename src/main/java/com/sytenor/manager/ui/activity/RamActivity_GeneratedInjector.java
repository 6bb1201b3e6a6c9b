package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from Hilt_RamActivity.generatedComponent().
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RamActivity.class)
public interface RamActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code RamActivity}.
   */
  void injectRamActivity(RamActivity ramActivity);
}
