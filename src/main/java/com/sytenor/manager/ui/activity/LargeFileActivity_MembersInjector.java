/*
 * Fills LargeFileActivity's adapter field from a provider. Each injectMembers call asks the
 * provider again, so whether the adapter is shared depends on its binding.
 */
package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.LargeFileAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LargeFileActivity_MembersInjector implements MembersInjector<LargeFileActivity> {
  private final Provider<LargeFileAdapter> mLargeFileAdapterProvider;

  public LargeFileActivity_MembersInjector(Provider<LargeFileAdapter> mLargeFileAdapterProvider) {
    this.mLargeFileAdapterProvider = mLargeFileAdapterProvider;
  }

  @Override
  public void injectMembers(LargeFileActivity instance) {
    // The field is assigned directly, so it must be visible to this package.
    instance.mLargeFileAdapter = mLargeFileAdapterProvider.get();
  }
}
