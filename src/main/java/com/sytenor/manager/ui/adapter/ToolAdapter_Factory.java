/*
 * Dagger factory for ToolAdapter, with scope and qualifier metadata annotations that carry no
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
public final class ToolAdapter_Factory implements Factory<ToolAdapter> {
  @Override
  public ToolAdapter get() {
    // Builds a new adapter on each call, so every injection site gets its own instance.
    return new ToolAdapter();
  }

  public static final class InstanceHolder {
  }
}
