/*
 * Connects MediaActivity to Hilt. The constructor adds a context-available listener, and the first
 * time it fires it casts the activity's component to MediaActivity_GeneratedInjector and injects
 * MediaActivity's members. generatedComponent() and onCreate share one lazily created component
 * manager. When the application hosts a component, onCreate fetches the saved-state holder from
 * that manager and fills in creation extras if needed; onDestroy clears the holder. View-model
 * creation goes through a factory that wraps the superclass default.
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

public abstract class Hilt_MediaActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that a reader outside the lock never sees a partly constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards against injecting twice. It is flipped before the injector runs, so a failed injection
   * is not attempted again.
   */
  public boolean injected = false;

  public Hilt_MediaActivity() {
    super();
    // Casting this to MediaActivity means only a MediaActivity can be built from this class; any
    // other subclass throws ClassCastException.
    addOnContextAvailableListener(new InjectionListener((MediaActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps one manager, whether componentManager() or onCreate creates it.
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
    // If the application is not a GeneratedComponentManager, this block is skipped, the holder
    // stays null and nothing is cleared later.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
      // Extras are supplied only while the holder is invalid, and only after super.onCreate has
      // run.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Not final here, so a subclass override must call super or the holder is not cleared.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed in and wrapped, not discarded.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }

  static final class InjectionListener implements OnContextAvailableListener {
    public final Hilt_MediaActivity activity;

    InjectionListener(MediaActivity activity) {
      this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
      Hilt_MediaActivity hilt_MediaActivity = this.activity;
      if (hilt_MediaActivity.injected) {
        return;
      }
      // Marking the activity injected before calling the injector makes any further callback a
      // no-op, even if injectMediaActivity throws.
      hilt_MediaActivity.injected = true;
      ((MediaActivity_GeneratedInjector) hilt_MediaActivity.generatedComponent()).injectMediaActivity((MediaActivity) hilt_MediaActivity);
    }
  }
}
