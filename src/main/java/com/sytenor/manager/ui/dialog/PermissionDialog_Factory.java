/*
 * Dagger Factory declared for PermissionDialog; its scope and qualifier metadata annotations carry
 * no values, and it has no provider dependencies.
 */
package com.sytenor.manager.ui.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionDialog_Factory implements Factory<PermissionDialog> {
  @Override
  public PermissionDialog get() {
    throw null;
  }
}
