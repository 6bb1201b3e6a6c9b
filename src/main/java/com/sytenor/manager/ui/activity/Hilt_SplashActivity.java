/*
 * Connects SplashActivity to Hilt. A listener registered at construction waits for the context,
 * then casts the activity's component to SplashActivity_GeneratedInjector and injects
 * SplashActivity's members once. The component manager is built lazily and shared, so
 * generatedComponent() and onCreate always see the same one. onCreate takes the saved-state holder
 * from it when the application hosts a component and supplies extras if the holder is invalid;
 * onDestroy clears the holder. View models use a factory wrapped around the superclass default.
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

public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile, because the first null check reads it without holding componentManagerLock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Raised before injection runs, so repeated callbacks return early and an injection that throws
   * is not retried.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    // This cast only succeeds when the concrete class is SplashActivity, so other subclasses fail
    // at construction.
    addOnContextAvailableListener(new InjectionListener((SplashActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking ensures componentManager() and onCreate never create two managers.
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
    // Applications that are not a GeneratedComponentManager skip this setup, leaving
    // savedStateHandleHolder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
      // Creation extras are set only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Skipped when onCreate never assigned a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns a factory built over super's default factory, not a replacement for it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }

  static final class InjectionListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    InjectionListener(SplashActivity activity) {
      this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
      Hilt_SplashActivity hilt_SplashActivity = this.activity;
      if (hilt_SplashActivity.injected) {
        return;
      }
      hilt_SplashActivity.injected = true;
      // Because SplashActivity_GeneratedInjector is installed in the activity component, the
      // component returned here can be cast to it.
      SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) hilt_SplashActivity.generatedComponent();
      SplashActivity splashActivity = (SplashActivity) hilt_SplashActivity;
      injector.injectSplashActivity(splashActivity);
    }
  }
}
