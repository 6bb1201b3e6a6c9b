package com.sytenor.manager.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ToolFragment_MembersInjector implements MembersInjector<ToolFragment> {
  @Override
  public void injectMembers(ToolFragment instance) {
  }
}
