/*
 * Adds Hilt injection to ToolFragment on top of BaseToolFragment. A FragmentComponentManager is
 * built lazily for this fragment, the host context is wrapped, and the first onAttach injects
 * through ToolFragment_GeneratedInjector. Both attach overloads share the injected flag and the
 * wrapper, so any later attach only verifies that the activity has not changed.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ToolFragment<VB extends ViewBinding> extends BaseToolFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Ensures a single injection per instance, whichever onAttach overload arrives first.
   */
  public boolean injected = false;

  /**
   * Creates the Hilt context wrapper once; later calls keep the existing one.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only assigned here, so it remains false until the wrapper is first created.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean disableGetContextFix;

  /**
   * Volatile so the read outside the lock sees either null or a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after creation no lock is taken, and the locked re-check keeps a
    // second manager from being built.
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
    // A false flag makes a detached fragment report null; a true flag returns the wrapper,
    // building it if needed.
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
      ((ToolFragment_GeneratedInjector) generatedComponent()).inject((ToolFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so views inflated here see this
    // fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Unwrap the previous context down to its activity and require it to be the same one.
    Context context = contextWrapper;
    // Starts true so a first attach, with no wrapper yet, passes.
    boolean sameActivity = true;
    if (context != null) {
      // The Activity check ends the walk at the activity, because Activity also extends
      // ContextWrapper.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      sameActivity = context == activity;
    }
    // Throws IllegalStateException when the activity differs from the one the earlier wrapper came
    // from.
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ToolFragment_GeneratedInjector) generatedComponent()).inject((ToolFragment) this);
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt creates @HiltViewModel classes through this factory, and the base factory covers the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
