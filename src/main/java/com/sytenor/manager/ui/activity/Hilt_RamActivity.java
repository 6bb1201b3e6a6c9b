/*
 * Connects RamActivity, a BaseToolActivity subclass, to Hilt. A listener added in the constructor
 * waits for the context, then casts the activity's component to RamActivity_GeneratedInjector and
 * injects RamActivity's members one time. One component manager is created lazily and shared by
 * generatedComponent() and onCreate. onCreate picks up the saved-state holder when the application
 * hosts a component, and onDestroy clears it afterwards. View models are built by a factory
 * layered over the superclass default.
 */
package com.sytenor.manager.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RamActivity<VB extends ViewBinding> extends BaseToolActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Must stay volatile for the double-checked locking to publish the manager safely across
   * threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped to true before injection, so a repeated callback returns early and a thrown injection
   * is not retried.
   */
  public boolean injected = false;

  public Hilt_RamActivity() {
    super();
    // The cast needs the concrete class to be RamActivity, or construction fails with
    // ClassCastException.
    addOnContextAvailableListener(new InjectionListener((RamActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: componentManager() and onCreate share one lazily created manager.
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
    // Holder setup depends on the application being a GeneratedComponentManager; without one,
    // savedStateHandleHolder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
      // Only an invalid holder receives the default view-model creation extras; a valid one is
      // left as is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Overridable here, so a subclass override must call super to clear the holder.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Reached only if onCreate assigned a holder, which happens only for a component-hosting
      // application.
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's factory, which is passed in as the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }

  static final class InjectionListener implements OnContextAvailableListener {
    public final Hilt_RamActivity activity;

    InjectionListener(RamActivity activity) {
      this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
      Hilt_RamActivity hilt_RamActivity = this.activity;
      if (hilt_RamActivity.injected) {
        return;
      }
      // The flag is raised before injection, so a second pass returns early whether or not the
      // first succeeded.
      hilt_RamActivity.injected = true;
      // Installing RamActivity_GeneratedInjector in the activity component makes this cast valid
      // for the object that generatedComponent() returns.
      RamActivity_GeneratedInjector injector = (RamActivity_GeneratedInjector) hilt_RamActivity.generatedComponent();
      RamActivity ramActivity = (RamActivity) hilt_RamActivity;
      injector.injectRamActivity(ramActivity);
    }
  }
}
