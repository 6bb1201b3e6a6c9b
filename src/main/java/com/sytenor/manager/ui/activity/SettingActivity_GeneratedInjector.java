package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Reached by casting Hilt_SettingActivity.b(). It is called at most once per activity.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface SettingActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code SettingActivity}.
   */
  void inject(SettingActivity settingActivity);
}
