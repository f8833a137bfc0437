/*
 * Builds the app's dependency graph as a tree of components. The root holds seven cached
 * providers. Activity-retained, activity, fragment, view, view-with-fragment, service and
 * view-model components hang beneath it, each made by a builder that demands one Android object
 * and keeps references to every ancestor. Bindings are served by SwitchingProvider classes whose
 * integer id picks the factory call; they read sibling providers from the root's fields only when
 * get runs. The DataManager singleton is the hub: the application, MainActivity, SplashAc and all
 * nine ViewModels receive the same instance.
 */
package com.ixvirex.hotshopping;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixvirex.hotshopping.data.source.remote.ApiService;
import com.ixvirex.hotshopping.data.source.remote.RemoteApi;
import com.ixvirex.hotshopping.di.AppModule;
import com.ixvirex.hotshopping.di.ApiServiceFactory;
import com.ixvirex.hotshopping.di.DataManagerFactory;
import com.ixvirex.hotshopping.di.IoDispatcherFactory;
import com.ixvirex.hotshopping.di.OkHttpClientFactory;
import com.ixvirex.hotshopping.di.PreferencesHelperFactory;
import com.ixvirex.hotshopping.di.ReportApiServiceFactory;
import com.ixvirex.hotshopping.di.ReportOkHttpClientFactory;
import com.ixvirex.hotshopping.ui.ac.CommentMediaActivity;
import com.ixvirex.hotshopping.ui.ac.MainActivity;
import com.ixvirex.hotshopping.ui.ac.MainActivityMembersInjector;
import com.ixvirex.hotshopping.ui.ac.SkuImageActivity;
import com.ixvirex.hotshopping.ui.comment.GoodsCommentListActivity;
import com.ixvirex.hotshopping.ui.dialog.ServiceTagDialog;
import com.ixvirex.hotshopping.ui.dialog.ShareDialog;
import com.ixvirex.hotshopping.ui.dialog.SkuSelectDialog;
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog;
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog;
import com.ixvirex.hotshopping.ui.main.GoodsDetailFragment;
import com.ixvirex.hotshopping.ui.main.GoodsMainMediaActivity;
import com.ixvirex.hotshopping.ui.setting.AboutActivity;
import com.ixvirex.hotshopping.ui.setting.AboutViewModel;
import com.ixvirex.hotshopping.ui.setting.AboutViewModelKeysFactory;
import com.ixvirex.hotshopping.ui.setting.PermissionActivity;
import com.ixvirex.hotshopping.ui.setting.PermissionViewModel;
import com.ixvirex.hotshopping.ui.setting.PermissionViewModelKeysFactory;
import com.ixvirex.hotshopping.ui.setting.PlaySettingActivity;
import com.ixvirex.hotshopping.ui.setting.SettingsActivity;
import com.ixvirex.hotshopping.ui.setting.SettingsViewModel;
import com.ixvirex.hotshopping.ui.setting.SettingsViewModelKeysFactory;
import com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModelKeySetFactory;
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModelKeySetFactory;
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModelKeySetFactory;
import com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.ReportViewModelKeySetFactory;
import com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModelKeySetFactory;
import com.ixvirex.hotshopping.ui.viewmodel.VideoViewModel;
import com.ixvirex.hotshopping.ui.viewmodel.VideoViewModelKeySetFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import data.DataManager;
import data.PreferencesHelper;

import goods.media.GoodsMainVideoFragment;
import goods.media.ImageFragment;
import goods.media.VideoFragment;

/**
 * Root component, made only through Builder.build. This instance is the singletonCImpl passed to
 * every child builder and component, so all of them read the same cached providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent extends HiltModules.SingletonComponent {
  // Supplies the Context for the preferences helper and both HTTP clients, and the Application
  // handed to the view-model factory.
  private final ApplicationContextModule contextModule;

  // Same object as this; it is passed to each SwitchingProvider and child builder so nested
  // classes can reach the root's provider fields.
  private final DaggerAppComponent singletonCImpl = this;

  // Shared by the main OkHttpClient (id 3) and the DataManager (id 0), so both get the one cached
  // PreferencesHelper.
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> apiServiceProvider;

  // A second client built from the context alone; only the report service at id 4 uses it.
  private Provider<OkHttpClient> reportOkHttpClientProvider;

  // Filled by the report API service factory at id 4, whose result is returned under the RemoteApi
  // type.
  private Provider<RemoteApi> remoteApiProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<DataManager> dataManagerProvider;

  // Private so that only Builder.build, after checking the module is set, can create the root.
  // initialize must finish before any provider is asked for a value.
  private DaggerAppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.contextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  // Callers chain applicationContextModule(...) and then build() on the returned builder.
  public static Builder newBuilder() {
    return new Builder();
  }

  // Wraps each SwitchingProvider in DoubleCheck, so each factory runs at most once per root and
  // later get calls return the cached object. The assignment order need not follow the dependency
  // order, because a SwitchingProvider reads its sibling fields only inside get. Ids do not follow
  // field order: the DataManager is id 0 but is assigned last.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.preferencesHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesHelper>(singletonCImpl, 1));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
    this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 2));
    this.reportOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
    this.remoteApiProvider = DoubleCheck.provider(new SwitchingProvider<RemoteApi>(singletonCImpl, 4));
    this.ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 6));
    this.dataManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataManager>(singletonCImpl, 0));
  }

  // Contributes no values; the returned set is always empty.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  // Each call gives a fresh builder, and each build of it makes a new ActivityRetainedCImpl under
  // this root.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  // A fresh builder per call; a Service must be set on it before build.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  // The first call builds the whole chain behind DataManager (see id 0 below); later calls reuse
  // the cached instance.
  @Override
  public void inject(App application) {
    injectApplication(application);
  }

  private App injectApplication(App instance) {
    AppMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  // One provider class for all seven root bindings; the id fixed at construction (0 to 6) selects
  // which object get builds.
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent singletonCImpl;

    private final int id;

    public SwitchingProvider(DaggerAppComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case pulls its inputs through the root's DoubleCheck-wrapped fields, so shared inputs
      // are built once and reused.
      switch (id) {
        case 0:
        // Trace of the first DataManager request: id 1 builds the preferences helper. Id 2 needs
        // id 3, which reuses the cached id-1 helper. Id 4 needs id 5, then id 6 supplies the
        // dispatcher. Later requests stop at the DoubleCheck cache and never reach this case.
        return (T) DataManagerFactory.provideDataManager(singletonCImpl.preferencesHelperProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.remoteApiProvider.get(), singletonCImpl.ioDispatcherProvider.get());

        case 1:
        // Built from the application context held by contextModule.
        return (T) PreferencesHelperFactory.providePreferencesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule));

        case 2:
        return (T) ApiServiceFactory.provideApiService(singletonCImpl.okHttpClientProvider.get());

        case 3:
        // The main client receives both the context and the shared preferences helper.
        return (T) OkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule), singletonCImpl.preferencesHelperProvider.get());

        case 4:
        // Uses the separate report client (id 5), not okHttpClientProvider.
        return (T) ReportApiServiceFactory.provideReportApiService(singletonCImpl.reportOkHttpClientProvider.get());

        case 5:
        return (T) ReportOkHttpClientFactory.provideReportOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule));

        case 6:
        // Needs no inputs.
        return (T) IoDispatcherFactory.provideIoDispatcher();

        // Reached only for an id outside 0 to 6; initialize assigns none.
        default: throw new AssertionError(id);
      }
    }
  }

  // Only applicationContextModule is required; every other setter leaves the builder unchanged.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null, then discards the argument; it has no effect on the component that is built.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same as appModule: a null check and nothing else.
     */
    @Deprecated
    public Builder repositoryModule(AppModule.RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Same pattern: null is rejected and the value is not kept.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Null fails here at once rather than at build time.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws if applicationContextModule was never set. Each call makes an independent graph with
     * its own caches, so two builds yield two different DataManagers.
     */
    public HiltModules.SingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppComponent(applicationContextModule);
    }
  }

  // Needs no Android object; build only links the new retained component to the root.
  public static final class ActivityRetainedCBuilder implements HiltModules.ActivityRetainedComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private ActivityRetainedCBuilder(DaggerAppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltModules.ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Requires a Service through service(...) before build.
  public static final class ServiceCBuilder implements HiltModules.ServiceComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private Service service;

    private ServiceCBuilder(DaggerAppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected when set, and build rejects a Service that was never set.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltModules.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Sits between the root and per-activity components; activity and view-model components built
  // from it share this instance.
  public static final class ActivityRetainedCImpl extends HiltModules.ActivityRetainedComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached by DoubleCheck in initialize, so repeated getActivityRetainedLifecycle calls on one
     * instance return the same object. A different retained component gets its own object.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerAppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from this retained component receives the same root and
      // retained references.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Serves only id 0; any other id throws.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(DaggerAppComponent singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps only the root reference and declares no bindings of its own.
  public static final class ServiceCImpl extends HiltModules.ServiceComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerAppComponent singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Requires an Activity through activity(...) before build.
  public static final class ActivityCBuilder implements HiltModules.ActivityComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltModules.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Parented on the retained component, not on an activity. The SavedStateHandle it requires
  // becomes the handle passed to whichever ViewModel is created.
  public static final class ViewModelCBuilder implements HiltModules.ViewModelComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public HiltModules.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Per-activity component: it injects the DataManager into two activity types and supplies the
  // view-model keys and factory pieces.
  public static final class ActivityCImpl extends HiltModules.ActivityComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * MainActivity receives the same DataManager instance as the application, because the root
     * caches it.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
      MainActivityMembersInjector.injectDataManager(instance, singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * SplashAc gets the same cached DataManager as MainActivity.
     */
    private SplashAc injectSplashAcMembers(SplashAc instance) {
      SplashAcMembersInjector.injectDataManager(instance, singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * Combines the Application, this activity's key set and a fresh ViewModelCBuilder; each call
     * makes new objects.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Collects one key from each of nine factories. ImmutableSet.of drops duplicates, so equal
     * keys would leave fewer than nine entries.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(AboutViewModelKeysFactory.provideKeys(), CommentMediaViewModelKeySetFactory.provideKey(), GoodsDetailViewModelKeySetFactory.provideKey(), MainViewModelKeySetFactory.provideKey(), PermissionViewModelKeysFactory.provideKeys(), ReportViewModelKeySetFactory.provideKey(), SettingsViewModelKeysFactory.provideKeys(), SkuSelectViewModelKeySetFactory.provideKey(), VideoViewModelKeySetFactory.provideKey());
    }

    @Override
    public void injectSplashAc(SplashAc splashAc) {
      injectSplashAcMembers(splashAc);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivityMembers(mainActivity);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The fragment builder carries this activity component so fragments can reach its view-model
     * factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built here are tied to the activity, not to any fragment; see ViewFragmentCBuilder for
     * fragment-hosted views.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This method and the inject methods below have empty bodies: these activities get no fields
     * set by this component.
     */
    @Override
    public void inject(CommentMediaActivity commentMediaActivity) {
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
    }

    @Override
    public void inject(GoodsMainMediaActivity goodsMainMediaActivity) {
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(PermissionActivity permissionActivity) {
    }

    @Override
    public void inject(SkuImageActivity skuImageActivity) {
    }

    @Override
    public void inject(PlaySettingActivity playSettingActivity) {
    }

    @Override
    public void inject(GoodsCommentListActivity goodsCommentListActivity) {
    }
  }

  // Requires a Fragment through fragment(...) before build.
  public static final class FragmentCBuilder implements HiltModules.FragmentComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltModules.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Requires a View through view(...) before build.
  public static final class ViewCBuilder implements HiltModules.ViewComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltModules.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds one SavedStateHandle and nine ViewModel providers; getHiltViewModelMap exposes them by
  // class name.
  public static final class ViewModelCImpl extends HiltModules.ViewModelComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every ViewModel case in SwitchingProvider.get, so all ViewModels from this component
     * share one handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<CommentMediaViewModel> commentMediaViewModelProvider;

    private Provider<GoodsDetailViewModel> goodsDetailViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PermissionViewModel> permissionViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SkuSelectViewModel> skuSelectViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private ViewModelCImpl(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    /**
     * These providers are not wrapped in DoubleCheck, so each get constructs a new ViewModel; the
     * root's DataManager inside it is still the cached one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.commentMediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.goodsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.permissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.skuSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
    }

    /**
     * Keys are fully qualified class names, nine entries in insertion order; Guava's builder fails
     * at build() if a key repeats. The raw Provider casts let each typed provider be stored as
     * Provider<ViewModel>.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(9).put("com.ixvirex.hotshopping.ui.setting.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel", ((Provider) commentMediaViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel", ((Provider) goodsDetailViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.ixvirex.hotshopping.ui.setting.PermissionViewModel", ((Provider) permissionViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.ixvirex.hotshopping.ui.setting.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel", ((Provider) skuSelectViewModelProvider)).put("com.ixvirex.hotshopping.ui.viewmodel.VideoViewModel", ((Provider) videoViewModelProvider)).build();
    }

    /**
     * Dispatches on id 0 to 8 in the same order as the fields assigned in initialize.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(DaggerAppComponent singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case passes the singleton DataManager and this component's SavedStateHandle to a
        // new ViewModel.
        switch (id) {
          case 0: // com.ixvirex.hotshopping.ui.setting.AboutViewModel 
          return (T) new AboutViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 1: // com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel 
          return (T) new CommentMediaViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel 
          return (T) new GoodsDetailViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.ixvirex.hotshopping.ui.viewmodel.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.ixvirex.hotshopping.ui.setting.PermissionViewModel 
          return (T) new PermissionViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel 
          return (T) new ReportViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // com.ixvirex.hotshopping.ui.setting.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel 
          return (T) new SkuSelectViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.ixvirex.hotshopping.ui.viewmodel.VideoViewModel 
          return (T) new VideoViewModel(singletonCImpl.dataManagerProvider.get(), viewModelCImpl.savedStateHandle);

          // Reached only for an id outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps the root, retained and activity references and declares no bindings of its own.
  public static final class ViewCImpl extends HiltModules.ViewComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-fragment component; it reuses the activity's view-model setup and builds fragment-bound
  // view components.
  public static final class FragmentCImpl extends HiltModules.FragmentComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so fragment ViewModels use the same key set and root.
     * Each call still builds a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along, so views built from it are tied to both the fragment
     * and its activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This method and the inject methods below have empty bodies, so these fragments and dialogs
     * get no injected fields.
     */
    @Override
    public void inject(GoodsMainVideoFragment goodsCoverVideoFragment) {
    }

    @Override
    public void inject(GoodsDetailFragment goodsDetailFragment) {
    }

    @Override
    public void inject(ImageFragment imageFg) {
    }

    @Override
    public void inject(SkuSelectDialog bottomSkuSelectDialog) {
    }

    @Override
    public void inject(ServiceTagDialog bottomServiceTagDialog) {
    }

    @Override
    public void inject(ShareDialog bottomShareDialog) {
    }

    @Override
    public void inject(VideoFragment videoFg) {
    }

    @Override
    public void inject(ConfirmJumpDialog confirmJumpDialog) {
    }

    @Override
    public void inject(GoodsParamDialog goodsParamTableDialog) {
    }
  }

  // Requires a View before build; the result is linked to the fragment, activity, retained and
  // root components.
  public static final class ViewFragmentCBuilder implements HiltModules.ViewFragmentComponent.Builder {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewFragmentCBuilder(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltModules.ViewFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Stores references to all four ancestors and declares no bindings of its own.
  public static final class ViewFragmentCImpl extends HiltModules.ViewFragmentComponent {
    private final DaggerAppComponent singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewFragmentCImpl viewFragmentCImpl = this;

    private ViewFragmentCImpl(DaggerAppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }
}
