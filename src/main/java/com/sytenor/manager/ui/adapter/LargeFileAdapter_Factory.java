/*
 * Dagger factory for LargeFileAdapter, with scope and qualifier metadata annotations that carry no
 * values.
 */
package com.sytenor.manager.ui.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFileAdapter_Factory implements Factory<LargeFileAdapter> {
  @Override
  public LargeFileAdapter get() {
    // Nothing is cached here, so each call builds and returns a different adapter instance.
    return new LargeFileAdapter();
  }

  public static final class InstanceHolder {
  }
}
