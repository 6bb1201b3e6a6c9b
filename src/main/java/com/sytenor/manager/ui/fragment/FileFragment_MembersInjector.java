package com.sytenor.manager.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FileFragment_MembersInjector implements MembersInjector<FileFragment> {
  @Override
  public void injectMembers(FileFragment instance) {
  }
}
