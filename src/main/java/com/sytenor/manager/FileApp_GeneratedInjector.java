/*
 * Entry point installed in the singleton component, with one method, injectFileApp; the singleton
 * component's version of that method in this program has an empty body.
 */
package com.sytenor.manager;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = FileApp.class)
public interface FileApp_GeneratedInjector {
  void injectFileApp(FileApp fileApp);
}
