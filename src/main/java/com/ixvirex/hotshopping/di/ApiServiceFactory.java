/*
 * Dagger factory that turns the qualified OkHttp client into an ApiService by delegating to
 * AppModule. Each get call asks the provider for a client and calls the module again, so any
 * caching is left to the component.
 */
package com.ixvirex.hotshopping.di;

import com.ixvirex.hotshopping.data.source.remote.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the singleton ApiService from the OkHttp client qualified as ApiHttpClient.
 */
@DaggerGenerated
@QualifierMetadata("com.ixvirex.hotshopping.di.AppModule.ApiHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiServiceFactory implements Factory<ApiService> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ApiServiceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiServiceFactory(okHttpClientProvider);
    }

    public static ApiService provideApiService(OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws if the module returns null, so this binding can never
        // inject null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(okHttpClient));
    }

    @Override
    public ApiService get() {
        return provideApiService(okHttpClientProvider.get());
    }
}
