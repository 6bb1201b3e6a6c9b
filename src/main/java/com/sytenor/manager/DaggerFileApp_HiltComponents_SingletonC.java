/*
 * Wires the app's dependency-injection component tree. Each builder collects its seed object,
 * checks it with Preconditions.checkBuilderRequirement, and builds the matching component, handing
 * down the parent components that component keeps. Injection methods assign new adapters, dialogs
 * and repositories straight to fields, so every inject call creates fresh objects. View models are
 * found by class-name string, through the key set in the activity component and the provider map
 * in the view-model component. Scoped values come from index-switched providers wrapped in
 * DoubleCheck or SingleCheck.
 */
package com.sytenor.manager;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.sytenor.manager.respository.DuplicateFileRepository;
import com.sytenor.manager.respository.FileRespository;
import com.sytenor.manager.respository.JunkRepository;
import com.sytenor.manager.respository.LargeFileRepository;
import com.sytenor.manager.ui.activity.AppActivity;
import com.sytenor.manager.ui.activity.DownloadActivity;
import com.sytenor.manager.ui.activity.DuplicateFileActivity;
import com.sytenor.manager.ui.activity.ExploreActivity;
import com.sytenor.manager.ui.activity.JunkActivity;
import com.sytenor.manager.ui.activity.LargeFileActivity;
import com.sytenor.manager.ui.activity.MainActivity;
import com.sytenor.manager.ui.activity.MediaActivity;
import com.sytenor.manager.ui.activity.RamActivity;
import com.sytenor.manager.ui.activity.SettingActivity;
import com.sytenor.manager.ui.activity.SplashActivity;
import com.sytenor.manager.ui.adapter.AppAdapter;
import com.sytenor.manager.ui.adapter.DownloadAdapter;
import com.sytenor.manager.ui.adapter.ExploreAdapter;
import com.sytenor.manager.ui.adapter.LargeFileAdapter;
import com.sytenor.manager.ui.adapter.MainFragmentAdapter;
import com.sytenor.manager.ui.adapter.MediaAdapter;
import com.sytenor.manager.ui.adapter.ToolAdapter;
import com.sytenor.manager.ui.dialog.PermissionDialog;
import com.sytenor.manager.ui.fragment.ExploreFragment;
import com.sytenor.manager.ui.fragment.FileFragment;
import com.sytenor.manager.ui.fragment.ToolFragment;
import com.sytenor.manager.vm.AppVm;
import com.sytenor.manager.vm.DuplicateFileVm;
import com.sytenor.manager.vm.FileVm;
import com.sytenor.manager.vm.JunkVm;
import com.sytenor.manager.vm.LargeFileVm;
import com.sytenor.manager.vm.MainVm;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Parents flow downward. The singleton builds activity-retained, which builds activity and
 * view-model components, and activity builds fragment. Builder has no build path here.
 */
@DaggerGenerated
public final class DaggerFileApp_HiltComponents_SingletonC {
  public static final class Builder {
  }

  /**
   * Builds the retained component; the holder is only checked for presence and is not passed on to
   * ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilder implements FileApp_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * No null check here, unlike activity(); a missing or null holder is caught only in build().
     */
    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set or was set to null.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Carries the singleton and retained components so the activity component can later create
   * fragment and view-model builders.
   */
  public static final class ActivityCBuilder implements FileApp_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
      // Rejects null at once with NullPointerException, so the check in build() only catches a
      // setter that was never called.
      Objects.requireNonNull(activity);
      this.activity = activity;
      return this;
    }

    @Override
    public final ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is the only seed the component keeps; FileFragment injection and the
      // FragmentActivity provider read it.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  public static final class FragmentCBuilder implements FileApp_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
    }

    @Override
    public final FragmentComponent build() {
      // The fragment is required but not stored in FragmentCImpl; only the activity component
      // reaches it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Holds no parent components; the view is validated and then dropped, because
   * ViewWithFragmentCImpl has no members.
   */
  public static final class ViewWithFragmentCBuilder implements FileApp_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
      // checkNotNull throws NullPointerException on null right away, before build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  public static final class ViewCBuilder implements FileApp_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public final ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public final ViewComponent build() {
      // As in the fragment variant, the view is checked and then discarded; ViewCImpl is empty.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Both setters store their value without a null check; build() demands both.
   */
  public static final class ViewModelCBuilder implements FileApp_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public final ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Neither the handle nor the lifecycle reaches ViewModelCImpl, whose view models are built
      // without them.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  public static final class ServiceCBuilder implements FileApp_HiltComponents.ServiceC.Builder {
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public final ServiceComponent build() {
      // The service is validated but ServiceCImpl receives nothing.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  public static final class ViewWithFragmentCImpl extends FileApp_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Keeps only the activity component; the singleton and retained arguments are accepted and
   * ignored.
   */
  public static final class FragmentCImpl extends FileApp_HiltComponents.FragmentC {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity so a fragment sees the same view-model key set as its host, with
      // a new builder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    // injection target without injected members
    @Override
    public final void inject(ExploreFragment exploreFragment) {
    }

    @Override
    public final void inject(FileFragment fileFragment) {
      // The dialog is built with the host activity from the activity component, and a new one is
      // made on each injection.
      fileFragment.permissionDialog = new PermissionDialog(activityCImpl.activity);
    }

    @Override
    public final void inject(ToolFragment toolFragment) {
      // Each ToolFragment injection gets its own new ToolAdapter.
      toolFragment.mToolAdapter = new ToolAdapter();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  public static final class ViewCImpl extends FileApp_HiltComponents.ViewC {
  }

  public static final class ActivityCImpl extends FileApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference, passed to fragment builders so fragments can reach this component.
     */
    public final ActivityCImpl activityCImpl = this;

    public final Activity activity;

    /**
     * Yields the stored activity cast to FragmentActivity; see SwitchingProvider below.
     */
    public Provider fragmentActivityProvider;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
      // SingleCheck caches without locking, so concurrent first calls may each run the cast, but
      // all of them return the same activity.
      Provider provider = new SwitchingProvider<>(this);
      // wrap the provider so the activity is resolved only once
      fragmentActivityProvider = SingleCheck.provider(provider);
    }

    // injection targets without injected members
    @Override
    public final void injectDuplicateFileActivity(DuplicateFileActivity duplicateFileActivity) {
    }

    @Override
    public final void injectJunkActivity(JunkActivity junkActivity) {
    }

    @Override
    public final void injectRamActivity(RamActivity ramActivity) {
    }

    @Override
    public final void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the six view-model keys with a new ViewModelCBuilder each time it is called.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final Set getViewModelKeys() {
      // An empty array, so the copy below moves nothing.
      String[] extraKeys = new String[0];
      // keys of all Hilt view models
      Object[] keys = {"com.sytenor.manager.vm.AppVm", "com.sytenor.manager.vm.DuplicateFileVm",
          "com.sytenor.manager.vm.FileVm", "com.sytenor.manager.vm.JunkVm",
          "com.sytenor.manager.vm.LargeFileVm", "com.sytenor.manager.vm.MainVm"};
      // Copying zero elements at position 6 of a six-slot array is in bounds, because destPos
      // equals the length, and leaves keys unchanged.
      System.arraycopy(extraKeys, 0, keys, 6, 0);
      // These names must match the map keys in ViewModelCImpl.getHiltViewModelMap.
      return ImmutableSet.copyOf(keys);
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call gives a fresh builder sharing this activity's singleton and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Passing activityCImpl, which is this component, lets fragment components read the activity
      // and its view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
      // A host that is not a FragmentActivity fails here with the IllegalStateException thrown by
      // the provider.
      mainActivity.mMainFragmentAdapter = new MainFragmentAdapter((FragmentActivity) fragmentActivityProvider.get());
    }

    @Override
    public final void injectExploreActivity(ExploreActivity exploreActivity) {
      // Like the other adapter fields below, a new instance is assigned on each injection and is
      // never shared between activities.
      exploreActivity.exploreAdapter = new ExploreAdapter();
    }

    @Override
    public final void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public final void injectMediaActivity(MediaActivity mediaActivity) {
      mediaActivity.mediaAdapter = new MediaAdapter();
    }

    @Override
    public final void injectLargeFileActivity(LargeFileActivity largeFileActivity) {
      largeFileActivity.mLargeFileAdapter = new LargeFileAdapter();
    }

    @Override
    public final void injectDownloadActivity(DownloadActivity downloadActivity) {
      downloadActivity.downloadAdapter = new DownloadAdapter();
    }

    @Override
    public final void injectAppActivity(AppActivity appActivity) {
      appActivity.mAppAdapter = new AppAdapter();
    }

    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ActivityCImpl activityCImpl;

      public final int id;

      public SwitchingProvider(ActivityCImpl activityCImpl) {
        this.activityCImpl = activityCImpl;
        this.id = 0;
      }

      @Override
      public final T get() {
        switch (id) {
          case 0: // androidx.fragment.app.FragmentActivity
          Activity activity = activityCImpl.activity;
          try {
            // The cast only checks the type, since the result is stored back into an Activity
            // variable; a failure becomes IllegalStateException naming the activity.
            activity = (FragmentActivity) activity;
          } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
          }
          // Casting null succeeds, so null is tested separately after the cast.
          if (activity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
          return (T) activity;

          // Any id other than 0 reaches here; the constructor never sets one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityRetainedCImpl extends FileApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds the DoubleCheck-wrapped provider that creates the retained lifecycle.
     */
    public Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      Provider provider = new SwitchingProvider<>();
      // wrap the provider so the lifecycle is created only once
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(provider);
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a separate activity component, all sharing this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck locks on first creation, so concurrent callers still get one shared
      // RetainedLifecycleImpl.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider() {
        this.id = 0;
      }

      @Override
      public final T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Creates a new instance on every call; caching comes only from the DoubleCheck wrapper.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The providers here are not wrapped, so each get() builds a new view model.
   */
  public static final class ViewModelCImpl extends FileApp_HiltComponents.ViewModelC {
    /**
     * Each id must match a case in SwitchingProvider.get; for example fileVmProvider uses id 2,
     * whose case builds a FileVm with a FileRespository.
     */
    public Provider appVmProvider = new SwitchingProvider<>(this, 0);

    public Provider duplicateFileVmProvider = new SwitchingProvider<>(this, 1);

    public Provider fileVmProvider = new SwitchingProvider<>(this, 2);

    public Provider junkVmProvider = new SwitchingProvider<>(this, 3);

    public Provider largeFileVmProvider = new SwitchingProvider<>(this, 4);

    public Provider mainVmProvider = new SwitchingProvider<>(this, 5);

    /**
     * Both parent components are ignored; no view model here needs them.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
    }

    @Override
    public final ImmutableMap getHiltViewModelMap() {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put("com.sytenor.manager.vm.AppVm", appVmProvider);
      builder.put("com.sytenor.manager.vm.DuplicateFileVm", duplicateFileVmProvider);
      builder.put("com.sytenor.manager.vm.FileVm", fileVmProvider);
      builder.put("com.sytenor.manager.vm.JunkVm", junkVmProvider);
      builder.put("com.sytenor.manager.vm.LargeFileVm", largeFileVmProvider);
      builder.put("com.sytenor.manager.vm.MainVm", mainVmProvider);
      // buildOrThrow throws IllegalArgumentException on a repeated key; the six names are
      // distinct.
      return builder.buildOrThrow();
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
      // Returns an empty map, since no view model here is built through the assisted map.
      return ImmutableMap.of();
    }

    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public final T get() {
        switch (id) {
          case 0: // com.sytenor.manager.vm.AppVm
          return (T) new AppVm();

          case 1: // com.sytenor.manager.vm.DuplicateFileVm
          DuplicateFileVm duplicateFileVm = new DuplicateFileVm();
          // The repository field is set only after the constructor returns, so it is unset during
          // construction.
          duplicateFileVm.duplicateFileRepository = new DuplicateFileRepository();
          return (T) duplicateFileVm;

          case 2: // com.sytenor.manager.vm.FileVm
          FileVm fileVm = new FileVm();
          fileVm.fileRespository = new FileRespository();
          return (T) fileVm;

          case 3: // com.sytenor.manager.vm.JunkVm
          JunkVm junkVm = new JunkVm();
          junkVm.junkRepository = new JunkRepository();
          return (T) junkVm;

          case 4: // com.sytenor.manager.vm.LargeFileVm
          LargeFileVm largeFileVm = new LargeFileVm();
          largeFileVm.largeFileRepository = new LargeFileRepository();
          return (T) largeFileVm;

          case 5: // com.sytenor.manager.vm.MainVm
          return (T) new MainVm();

          // Ids outside 0 to 5 end here; the fields above use only those six.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component; its only state is a reference to itself, passed to each retained builder.
   */
  public static final class SingletonCImpl extends FileApp_HiltComponents.SingletonC {
    public final SingletonCImpl singletonCImpl = this;

    @Override
    public final void injectFileApp(FileApp fileApp) {
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained builder; retained components are not cached here.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }

  public static final class ServiceCImpl extends FileApp_HiltComponents.ServiceC {
  }
}
