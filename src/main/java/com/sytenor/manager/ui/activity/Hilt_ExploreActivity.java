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

/**
 * Base for ExploreActivity: one lazily built component manager, with injection when the context is
 * ready.
 */
public abstract class Hilt_ExploreActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  public final java.lang.Object componentManagerLock = new java.lang.Object();

  public volatile ActivityComponentManager activityComponentManager;

  public boolean injected = false;

  public Hilt_ExploreActivity() {
    // Registered in the constructor so injection happens at context availability, before
    // onCreate's body; the cast throws ClassCastException for other subclasses.
    this.addOnContextAvailableListener(new InjectionListener((ExploreActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field creates at most one manager per activity.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The saved state holder is only set up when the application is a Hilt component holder.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reuses the manager if injection already created it.
      if (activityComponentManager == null) {
        synchronized (componentManagerLock) {
          if (activityComponentManager == null) {
            activityComponentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = activityComponentManager.getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when onCreate skipped setup for a non-holder application.
    if (savedStateHandleHolder != null ) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models resolve through this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity once, when its context becomes available.
  static final class InjectionListener implements OnContextAvailableListener {
    InjectionListener(ExploreActivity arg) {
      // Kept as the base type so the listener can read and set injected.
      this.activity = arg;
    }

    public final Hilt_ExploreActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
      Hilt_ExploreActivity activity = this.activity;
      // The flag is set before injecting, so a repeated context callback never injects twice.
      if (!activity.injected) {
        activity.injected = true;
        ((ExploreActivity_GeneratedInjector) activity.generatedComponent()).injectExploreActivity((ExploreActivity) activity);
      }
    }
  }
}
