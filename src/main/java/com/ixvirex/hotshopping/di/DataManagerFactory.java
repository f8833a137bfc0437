/*
 * Dagger factory that assembles the DataManager from four dependencies by calling
 * AppModule.RepositoryModule.provideRepository. get resolves each provider in parameter order: the
 * preferences helper, the main API service, the report API and the IO dispatcher. It then passes
 * them through the static provideDataManager, which rejects a null result. The factory keeps no
 * instance itself; the Singleton scope metadata tells the component to cache the first one.
 */
package com.ixvirex.hotshopping.di;

import com.ixvirex.hotshopping.data.source.remote.ApiService;
import com.ixvirex.hotshopping.data.source.remote.RemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import data.DataManager;
import data.PreferencesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataManagerFactory implements Factory<DataManager> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<ApiService> apiServiceProvider;

    /**
     * Supplies the RemoteApi passed third to the repository, kept apart from apiServiceProvider,
     * which supplies the main ApiService.
     */
    private final Provider<RemoteApi> reportApiServiceProvider;

    /**
     * Supplies the CoroutineDispatcher passed last to the repository.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public DataManagerFactory(Provider<PreferencesHelper> preferencesHelperProvider,
                              Provider<ApiService> apiServiceProvider,
                              Provider<RemoteApi> reportApiServiceProvider,
                              Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.reportApiServiceProvider = reportApiServiceProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static DataManagerFactory create(Provider<PreferencesHelper> preferencesHelperProvider,
                                            Provider<ApiService> apiServiceProvider,
                                            Provider<RemoteApi> reportApiServiceProvider,
                                            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new DataManagerFactory(preferencesHelperProvider, apiServiceProvider, reportApiServiceProvider, ioDispatcherProvider);
    }

    /**
     * Static so the component can call it directly with already resolved arguments, bypassing the
     * provider fields; the argument order must match provideRepository.
     */
    public static DataManager provideDataManager(
            PreferencesHelper preferencesHelper,
            ApiService apiService,
            RemoteApi reportApiService,
            CoroutineDispatcher ioDispatcher
    ) {
        return Preconditions.checkNotNullFromProvides(
                AppModule.RepositoryModule.INSTANCE.provideRepository(
                        preferencesHelper, apiService, reportApiService, ioDispatcher
                )
        );
    }

    @Override
    public DataManager get() {
        return provideDataManager(
                preferencesHelperProvider.get(),
                apiServiceProvider.get(),
                reportApiServiceProvider.get(),
                ioDispatcherProvider.get()
        );
    }
}
