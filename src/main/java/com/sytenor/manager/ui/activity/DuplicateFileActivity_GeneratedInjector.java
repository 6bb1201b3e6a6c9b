package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DuplicateFileActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DuplicateFileActivity_GeneratedInjector {
  /**
   * The listener calls it on the component cast from generatedComponent().
   */
  void injectDuplicateFileActivity(DuplicateFileActivity duplicateFileActivity);
}
