/*
 * Dagger members injector for ToolFragment: it keeps a ToolAdapter provider and, in injectMembers,
 * writes one provided adapter into mToolAdapter.
 */
package com.sytenor.manager.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.ToolAdapter;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ToolFragment_MembersInjector implements MembersInjector<ToolFragment> {
  private final Provider<ToolAdapter> mToolAdapterProvider;

  public ToolFragment_MembersInjector(Provider<ToolAdapter> mToolAdapterProvider) {
    this.mToolAdapterProvider = mToolAdapterProvider;
  }

  @Override
  public void injectMembers(ToolFragment instance) {
    // Asks the provider on every injection, so each call assigns whatever adapter the binding
    // yields.
    instance.mToolAdapter = mToolAdapterProvider.get();
  }
}
