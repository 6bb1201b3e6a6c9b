/*
 * Dagger factory for DownloadAdapter; its scope and qualifier metadata annotations carry no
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
public final class DownloadAdapter_Factory implements Factory<DownloadAdapter> {
  @Override
  public DownloadAdapter get() {
    // Each call runs the no-argument constructor again, so no adapter instance is ever shared
    // between callers.
    return new DownloadAdapter();
  }

  public static final class InstanceHolder {
  }
}
