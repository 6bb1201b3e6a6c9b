package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Reached by casting Hilt_MainActivity.generatedComponent(). It is called at most once per activity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code MainActivity}.
   */
  void injectMainActivity(MainActivity mainActivity);
}
