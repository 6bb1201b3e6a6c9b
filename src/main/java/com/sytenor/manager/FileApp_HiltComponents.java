/*
 * Declares the Dagger component tree that Hilt uses for this app: one singleton root with
 * subcomponents for services, activity-retained state, activities, view models, fragments, plain
 * views and views inside fragments. Each nested component pairs a Hilt component interface and
 * scope annotation with the injector interfaces of the app classes it must inject, so Dagger
 * implements one injection method per listed class on that component. A parent reaches a child's
 * nested Builder through the builder entry-point interfaces it implements, and Hilt's component
 * managers call those entry points to create children. The empty builder modules add no bindings
 * of their own.
 */
package com.sytenor.manager;

import com.sytenor.manager.ui.activity.AppActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.DownloadActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.DuplicateFileActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.ExploreActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.JunkActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.LargeFileActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.MainActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.MediaActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.RamActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.SettingActivity_GeneratedInjector;
import com.sytenor.manager.ui.activity.SplashActivity_GeneratedInjector;
import com.sytenor.manager.ui.fragment.ExploreFragment_GeneratedInjector;
import com.sytenor.manager.ui.fragment.FileFragment_GeneratedInjector;
import com.sytenor.manager.ui.fragment.ToolFragment_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Has no members of its own and serves only as the enclosing namespace for the nested components
 * and modules.
 */
public final class FileApp_HiltComponents {
  @Component
  @Singleton
  public abstract static class SingletonC implements FileApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through ServiceComponentManager's builder entry point, which SingletonC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Sits between the root and ActivityC and outlives configuration changes of an activity. It
   * exposes the activity component builder and the retained lifecycle, so each ActivityC is built
   * from here rather than from the root.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Reached through the activity-retained builder entry point that SingletonC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity. An activity can be injected through this component only if its
   * injector interface appears in this list; eleven are listed. It also supplies the default
   * view-model factory and the builders for fragment and view components, so those become children
   * of ActivityC.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      DownloadActivity_GeneratedInjector,
      DuplicateFileActivity_GeneratedInjector,
      ExploreActivity_GeneratedInjector,
      JunkActivity_GeneratedInjector,
      LargeFileActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MediaActivity_GeneratedInjector,
      RamActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through ActivityComponentManager's builder entry point, which ActivityRetainedC
     * implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per Hilt view model; its entry point hands HiltViewModelFactory the view-model
   * factories held in this component.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Creates a ViewModelC for each view model that HiltViewModelFactory constructs.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per fragment, injecting the three listed fragments. Because it implements the
   * view-with-fragment builder entry point, views created inside these fragments can see fragment
   * bindings.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements ExploreFragment_GeneratedInjector,
      FileFragment_GeneratedInjector,
      ToolFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through FragmentComponentManager's builder entry point, which ActivityC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views attached directly under an activity; no view injectors are listed, so only
   * ViewComponent bindings apply.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewComponentManager's view builder entry point on ActivityC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the view-with-fragment builder entry point that FragmentC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }
}
