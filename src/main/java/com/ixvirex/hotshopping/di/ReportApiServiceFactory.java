package com.ixvirex.hotshopping.di;

import com.ixvirex.hotshopping.data.source.remote.RemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the report API from the separately qualified ReportHttpClient, keeping reporting
 * traffic off the main client.
 */
@DaggerGenerated
@QualifierMetadata("com.ixvirex.hotshopping.di.AppModule.ReportHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class ReportApiServiceFactory implements Factory<RemoteApi> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ReportApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ReportApiServiceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new ReportApiServiceFactory(okHttpClientProvider);
    }

    public static RemoteApi provideReportApiService(OkHttpClient okHttpClient) {
        // Throws if the module returns null, so RemoteApi consumers can rely on a non-null
        // instance.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReportApiService(okHttpClient));
    }

    @Override
    public RemoteApi get() {
        // The injected client must carry the ReportHttpClient qualifier, not the app client.
        return provideReportApiService(okHttpClientProvider.get());
    }
}
