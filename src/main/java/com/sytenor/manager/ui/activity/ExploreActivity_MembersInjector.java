package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.ExploreAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<ExploreAdapter> exploreAdapterProvider;

  public ExploreActivity_MembersInjector(Provider<ExploreAdapter> exploreAdapterProvider) {
    this.exploreAdapterProvider = exploreAdapterProvider;
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    instance.exploreAdapter = exploreAdapterProvider.get();
  }
}
