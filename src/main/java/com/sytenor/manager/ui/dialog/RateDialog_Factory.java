/*
 * Dagger Factory declared for RateDialog, with empty scope and qualifier metadata annotations and
 * no provider dependencies.
 */
package com.sytenor.manager.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateDialog_Factory implements Factory<RateDialog> {
  @Override
  public RateDialog get() {
    throw null;
  }
}
