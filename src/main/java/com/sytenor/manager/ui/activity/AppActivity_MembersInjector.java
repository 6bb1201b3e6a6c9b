package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.AppAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<AppAdapter> mAppAdapterProvider;

  public AppActivity_MembersInjector(Provider<AppAdapter> mAppAdapterProvider) {
    this.mAppAdapterProvider = mAppAdapterProvider;
  }

  @Override
  public void injectMembers(AppActivity instance) {
    instance.mAppAdapter = mAppAdapterProvider.get();
  }
}
