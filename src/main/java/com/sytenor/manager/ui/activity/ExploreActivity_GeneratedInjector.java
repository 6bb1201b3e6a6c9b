package com.sytenor.manager.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExploreActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ExploreActivity_GeneratedInjector {
  /**
   * Called from the context-available listener, guarded so each activity is injected once.
   */
  void injectExploreActivity(ExploreActivity exploreActivity);
}
