/*
 * Declares the one injection entry point for LargeFileActivity; installing it in ActivityComponent
 * lets an activity's component be cast to this type to inject that activity.
 */
package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = LargeFileActivity.class)
public interface LargeFileActivity_GeneratedInjector {
  /**
   * Injects the injectable members in {@code LargeFileActivity}.
   */
  void injectLargeFileActivity(LargeFileActivity largeFileActivity);
}
