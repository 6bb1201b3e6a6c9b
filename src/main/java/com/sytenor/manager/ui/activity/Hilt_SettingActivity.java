/*
 * Connects SettingActivity to Hilt. The constructor registers a listener that runs when the
 * context becomes available: it casts the activity's component to
 * SettingActivity_GeneratedInjector and injects SettingActivity one time. generatedComponent() and
 * onCreate reach the same lazily created component manager. onCreate obtains the saved-state
 * holder from that manager when the application hosts a component, and the final onDestroy clears
 * it. The default view-model factory is the superclass one wrapped for Hilt.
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

public abstract class Hilt_SettingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the first, unlocked null check is reliable under double-checked locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Stops a second injection. It is set before the injector runs, so a failure leaves it true and
   * there is no retry.
   */
  public boolean injected = false;

  public Hilt_SettingActivity() {
    super();
    // The cast ties this class to SettingActivity; constructing any other subclass throws
    // ClassCastException.
    addOnContextAvailableListener(new InjectionListener((SettingActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking gives one manager per activity, created by componentManager() or by onCreate,
    // whichever comes first.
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
    // Without a GeneratedComponentManager application, no holder is fetched, and onDestroy's null
    // check then skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
      // After super.onCreate, an invalid holder is filled with this activity's default creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate skipped setup, hence the check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default is kept as the inner factory of the one returned.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }

  static final class InjectionListener implements OnContextAvailableListener {
    public final Hilt_SettingActivity activity;

    InjectionListener(SettingActivity activity) {
      this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
      Hilt_SettingActivity hilt_SettingActivity = this.activity;
      if (hilt_SettingActivity.injected) {
        return;
      }
      // Setting the flag before the call makes every later callback return at the check above.
      hilt_SettingActivity.injected = true;
      ((SettingActivity_GeneratedInjector) hilt_SettingActivity.generatedComponent()).injectSettingActivity((SettingActivity) hilt_SettingActivity);
    }
  }
}
