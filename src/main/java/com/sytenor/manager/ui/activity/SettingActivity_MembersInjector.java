/*
 * Meets the MembersInjector contract for SettingActivity with nothing to inject, so instances are
 * left unchanged.
 */
package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  @Override
  public void injectMembers(SettingActivity instance) {
  }
}
