/*
 * Sets MainActivity's fragment adapter from a provider. Each injectMembers call invokes get(), so
 * the adapter's sharing follows the provider's binding.
 */
package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.MainFragmentAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainFragmentAdapter> mMainFragmentAdapterProvider;

  public MainActivity_MembersInjector(Provider<MainFragmentAdapter> mMainFragmentAdapterProvider) {
    this.mMainFragmentAdapterProvider = mMainFragmentAdapterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Direct field assignment, so mMainFragmentAdapter must be accessible from this package.
    instance.mMainFragmentAdapter = mMainFragmentAdapterProvider.get();
  }
}
