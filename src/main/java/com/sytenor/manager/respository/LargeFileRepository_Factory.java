package com.sytenor.manager.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFileRepository_Factory implements Factory<LargeFileRepository> {
  @Override
  public LargeFileRepository get() {
    return new LargeFileRepository();
  }

  public static final class InstanceHolder {
  }
}
