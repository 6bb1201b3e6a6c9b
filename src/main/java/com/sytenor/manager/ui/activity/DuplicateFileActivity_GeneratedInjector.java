package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface DuplicateFileActivity_GeneratedInjector {
  /**
   * Parameterless; the listener calls it on the component cast from generatedComponent().
   */
  void injectDuplicateFileActivity();
}
