/*
 * Dagger factory for AppAdapter, with scope and qualifier metadata annotations that carry no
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
public final class AppAdapter_Factory implements Factory<AppAdapter> {
  @Override
  public AppAdapter get() {
    // Builds a new adapter on every call and caches nothing, so each injection gets its own
    // instance.
    return new AppAdapter();
  }

  public static final class InstanceHolder {
  }
}
