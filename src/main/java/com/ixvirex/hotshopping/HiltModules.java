package com.ixvirex.hotshopping;

import com.ixvirex.hotshopping.ui.ac.CommentMediaInjector;
import com.ixvirex.hotshopping.ui.ac.MainActivityInjector;
import com.ixvirex.hotshopping.ui.ac.SkuImageInjector;
import com.ixvirex.hotshopping.ui.comment.GoodsCommentListInjector;
import com.ixvirex.hotshopping.ui.dialog.ServiceTagDialogInjector;
import com.ixvirex.hotshopping.ui.dialog.ShareDialogInjector;
import com.ixvirex.hotshopping.ui.dialog.SkuSelectDialogInjector;
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialogInjector;
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialogInjector;
import com.ixvirex.hotshopping.ui.main.GoodsMainFragmentComponent;
import com.ixvirex.hotshopping.ui.main.GoodsMainMediaComponent;
import com.ixvirex.hotshopping.ui.setting.AboutActivityComponent;
import com.ixvirex.hotshopping.ui.setting.PermissionActivityComponent;
import com.ixvirex.hotshopping.ui.setting.PlaySettingActivityComponent;
import com.ixvirex.hotshopping.ui.setting.SettingsActivityComponent;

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
import dagger.hilt.internal.GeneratedComponent;

import goods.media.GoodsMainVideoFragmentInjector;
import goods.media.ImageFragmentInjector;
import goods.media.VideoFragmentInjector;

/**
 * The component hierarchy of App: DaggerAppComponent and its nested *CImpl classes extend these.
 * Each level implements the entry points that Hilt's component managers cast to at runtime and the
 * injector interfaces of the classes it injects.
 */
public final class HiltModules {
  /**
   * This is a holder for the nested types and is never created.
   */
  private HiltModules() {
  }

  /**
   * The top level of the hierarchy, living as long as App. It injects App and hands out the
   * builders for activity-retained and service components.
   */
  public abstract static class SingletonComponent implements AppInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Outlives configuration changes. It builds the activity components and exposes the retained
   * lifecycle.
   */
  public abstract static class ActivityRetainedComponent implements
      dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity. Every activity injector must be listed here; the component is cast
   * to each one at runtime, so a missing one fails with ClassCastException.
   */
  public abstract static class ActivityComponent implements SplashAcInjector,
      MainActivityInjector,
      CommentMediaInjector,
      SkuImageInjector,
      GoodsCommentListInjector,
      GoodsMainMediaComponent,
      AboutActivityComponent,
      PermissionActivityComponent,
      PlaySettingActivityComponent,
      SettingsActivityComponent,
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Scoped to one ViewModel. It supplies the view-model factories that HiltViewModelFactory looks
   * up.
   */
  public abstract static class ViewModelComponent implements
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per fragment or dialog fragment. A newly injected fragment must add its injector
   * here, or the runtime cast fails.
   */
  public abstract static class FragmentComponent implements ServiceTagDialogInjector,
      ShareDialogInjector,
      SkuSelectDialogInjector,
      ConfirmJumpDialogInjector,
      GoodsParamDialogInjector,
      GoodsMainFragmentComponent,
      GoodsMainVideoFragmentInjector,
      ImageFragmentInjector,
      VideoFragmentInjector,
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Built for views that are injected without a fragment.
   */
  public abstract static class ViewComponent implements
      dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built for views that are injected inside a fragment, below that fragment's component.
   */
  public abstract static class ViewFragmentComponent implements
      dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per service. No service injectors are listed yet.
   */
  public abstract static class ServiceComponent implements
      dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
