/*
 * Dagger factory for FileFilterAdapter; both of its metadata annotations name no scope and no
 * qualifier.
 */
package com.sytenor.manager.ui.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileFilterAdapter_Factory implements Factory<FileFilterAdapter> {
  @Override
  public FileFilterAdapter get() {
    // The no-argument constructor runs on every call, so each injection site receives a separate
    // adapter.
    return new FileFilterAdapter();
  }

  public static final class InstanceHolder {
  }
}
