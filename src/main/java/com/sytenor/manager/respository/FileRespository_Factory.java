package com.sytenor.manager.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileRespository_Factory implements Factory<FileRespository> {
  @Override
  public FileRespository get() {
    return new FileRespository();
  }

  public static final class InstanceHolder {
  }
}
