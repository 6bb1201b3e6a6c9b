/*
 * Connects MainActivity to Hilt. The constructor registers a listener that runs once the
 * activity's context is available: it casts this activity's component to
 * MainActivity_GeneratedInjector and injects MainActivity's members one time. generatedComponent()
 * and onCreate share a single component manager, which is created lazily. onCreate also fetches
 * the saved-state holder when the application hosts a component, onDestroy clears that holder, and
 * view models come from a factory wrapped around the superclass one.
 */
package com.sytenor.manager.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tortaDor.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked null check in the double-checked locking only ever sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set by InjectionListener before injection starts, so a repeated context callback returns
   * early, and an injection that throws is not retried.
   */
  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    // The cast requires the runtime class to be MainActivity; any other subclass fails here with
    // ClassCastException.
    addOnContextAvailableListener(new InjectionListener((MainActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps one manager per activity, whichever of componentManager() or onCreate reaches
    // it first.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set up only when the application is a GeneratedComponentManager; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
      // This runs after super.onCreate, and an invalid holder receives this activity's default
      // view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it, so the default factory is still
    // passed along.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }

  static final class InjectionListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    InjectionListener(MainActivity activity) {
      this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
      Hilt_MainActivity hilt_MainActivity = this.activity;
      if (hilt_MainActivity.injected) {
        return;
      }
      // The flag is set first, so the early return above still applies if injection re-enters or
      // fails.
      hilt_MainActivity.injected = true;
      ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).injectMainActivity((MainActivity) hilt_MainActivity);
    }
  }
}
