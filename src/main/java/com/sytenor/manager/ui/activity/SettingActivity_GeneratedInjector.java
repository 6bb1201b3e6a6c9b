package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Reached by casting Hilt_SettingActivity.generatedComponent(). It is called at most once per activity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SettingActivity.class)
public interface SettingActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code SettingActivity}.
   */
  void injectSettingActivity(SettingActivity settingActivity);
}
