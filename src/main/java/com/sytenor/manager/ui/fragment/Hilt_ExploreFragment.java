/*
 * Adds Hilt injection to ExploreFragment on top of BaseFragment. A lazily built
 * FragmentComponentManager supplies the component, the host context is wrapped, and the first
 * onAttach injects through ExploreFragment_GeneratedInjector. Both onAttach overloads share the
 * injected flag and the wrapper, so later attaches only check that the activity is unchanged.
 */
package com.sytenor.manager.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tortaDor.lib_base.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ExploreFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Makes injection happen at most once per instance, whichever onAttach overload runs first.
   */
  public boolean injected = false;

  /**
   * Creates the Hilt context wrapper once; later calls keep the existing one.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only together with the wrapper, so it stays false until the first initContextWrapper
      // call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean disableGetContextFix;

  /**
   * Marked volatile so the unlocked read in componentManager() never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the re-check inside the lock creates the manager, so two
    // threads never both build one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Nullable
  @Override
  public final Context getContext() {
    // While the flag is false, a detached fragment returns null; when it is true, a wrapper is
    // built or returned even without a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ExploreFragment_GeneratedInjector) generatedComponent()).inject((ExploreFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive a context wrapper bound to this fragment instead of the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Unwrap the previous context down to its activity and require it to be the same one.
    Context context = contextWrapper;
    // Defaults to true so the first attach, when no wrapper exists yet, passes the check.
    boolean sameActivity = true;
    if (context != null) {
      // The Activity test stops the walk at the activity, since Activity is itself a
      // ContextWrapper and would otherwise be unwrapped further.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      sameActivity = context == activity;
    }
    // Throws IllegalStateException when the new activity differs from the one inside the earlier
    // wrapper.
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ExploreFragment_GeneratedInjector) generatedComponent()).inject((ExploreFragment) this);
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create @HiltViewModel classes and falls back to the base factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
