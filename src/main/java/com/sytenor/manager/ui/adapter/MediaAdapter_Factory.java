/*
 * Dagger factory for MediaAdapter, with scope and qualifier metadata annotations that carry no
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
public final class MediaAdapter_Factory implements Factory<MediaAdapter> {
  @Override
  public MediaAdapter get() {
    // Every call builds a new adapter and stores none, so no two injections share an instance.
    return new MediaAdapter();
  }

  public static final class InstanceHolder {
  }
}
