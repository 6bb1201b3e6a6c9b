package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.DownloadAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DownloadActivity_MembersInjector implements MembersInjector<DownloadActivity> {
  private final Provider<DownloadAdapter> downloadAdapterProvider;

  public DownloadActivity_MembersInjector(Provider<DownloadAdapter> downloadAdapterProvider) {
    this.downloadAdapterProvider = downloadAdapterProvider;
  }

  @Override
  public void injectMembers(DownloadActivity instance) {
    instance.downloadAdapter = downloadAdapterProvider.get();
  }
}
