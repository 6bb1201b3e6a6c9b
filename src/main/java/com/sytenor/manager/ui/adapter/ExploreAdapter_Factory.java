/*
 * Dagger factory for ExploreAdapter, with scope and qualifier metadata annotations that hold no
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
public final class ExploreAdapter_Factory implements Factory<ExploreAdapter> {
  @Override
  public ExploreAdapter get() {
    // A fresh adapter comes from each call; no field stores it, so repeated injections never share
    // one.
    return new ExploreAdapter();
  }

  public static final class InstanceHolder {
  }
}
