/*
 * Provides the application base for FileApp: it builds the singleton component lazily through
 * ApplicationComponentManager and injects the FileApp subclass once in onCreate, before
 * BaseApplication's own setup runs.
 */
package com.sytenor.manager;

import com.tortaDor.lib_base.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FileApp extends BaseApplication implements
    GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      return new DaggerFileApp_HiltComponents_SingletonC.SingletonCImpl();
    }
  });
  public boolean injected = false;

  @Override
  public final void onCreate() {
    // The flag is set before injecting so a repeat call skips it, and injecting first means fields
    // are set before super.onCreate runs.
    if (!injected) {
      injected = true;
      ((FileApp_GeneratedInjector) generatedComponent()).injectFileApp((FileApp) this);
    }
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
