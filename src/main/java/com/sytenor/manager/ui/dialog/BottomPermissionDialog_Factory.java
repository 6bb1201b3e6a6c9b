/*
 * Dagger Factory declared for BottomPermissionDialog, whose scope and qualifier metadata
 * annotations carry no values and which takes no provider dependencies.
 */
package com.sytenor.manager.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomPermissionDialog_Factory implements Factory<BottomPermissionDialog> {
  @Override
  public BottomPermissionDialog get() {
    throw null;
  }
}
