package com.sytenor.manager.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JunkRepository_Factory implements Factory<JunkRepository> {
  @Override
  public JunkRepository get() {
    return new JunkRepository();
  }

  public static final class InstanceHolder {
  }
}
