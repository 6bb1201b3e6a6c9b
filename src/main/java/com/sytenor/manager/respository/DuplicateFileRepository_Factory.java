package com.sytenor.manager.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DuplicateFileRepository_Factory implements Factory<DuplicateFileRepository> {
  @Override
  public DuplicateFileRepository get() {
    return new DuplicateFileRepository();
  }

  public static final class InstanceHolder {
  }
}
