/*
 * Hilt entry point installed in FragmentComponent; Hilt_ExploreFragment casts its generated
 * component to this type and calls inject once, on first attach.
 */
package com.sytenor.manager.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExploreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreFragment_GeneratedInjector {
  void inject(ExploreFragment exploreFragment);
}
