/*
 * Dagger members injector for FileFragment: it holds a PermissionDialog provider and, in
 * injectMembers, assigns one provided dialog to the fragment's permissionDialog field.
 */
package com.sytenor.manager.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.dialog.PermissionDialog;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FileFragment_MembersInjector implements MembersInjector<FileFragment> {
  private final Provider<PermissionDialog> permissionDialogProvider;

  public FileFragment_MembersInjector(Provider<PermissionDialog> permissionDialogProvider) {
    this.permissionDialogProvider = permissionDialogProvider;
  }

  @Override
  public void injectMembers(FileFragment instance) {
    // Queries the provider on every injection, so whether the dialog is new or shared depends on
    // the provider's binding.
    instance.permissionDialog = permissionDialogProvider.get();
  }
}
