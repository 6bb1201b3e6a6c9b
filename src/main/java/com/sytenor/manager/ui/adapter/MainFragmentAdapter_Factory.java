/*
 * Dagger Factory declared for MainFragmentAdapter, whose scope and qualifier metadata annotations
 * carry no values and which takes no provider dependencies.
 */
package com.sytenor.manager.ui.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainFragmentAdapter_Factory implements Factory<MainFragmentAdapter> {
  @Override
  public MainFragmentAdapter get() {
    throw null;
  }
}
