package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares a members injector for SettingActivity but holds no fields or providers.
 */
@DaggerGenerated
@QualifierMetadata
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

}
