/*
 * Dagger factory for the report OkHttp client, qualified as ReportHttpClient. get takes only the
 * application context and passes it to AppModule.provideReportOkHttpClient, failing on null.
 * Unlike the main client it needs no preferences helper, and its qualifier keeps it from being
 * injected where the ApiHttpClient client is expected.
 */
package com.ixvirex.hotshopping.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata({"com.ixvirex.hotshopping.di.AppModule.ReportHttpClient", "dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata("javax.inject.Singleton")
public final class ReportOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<Context> contextProvider;

    public ReportOkHttpClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ReportOkHttpClientFactory create(Provider<Context> contextProvider) {
        return new ReportOkHttpClientFactory(contextProvider);
    }

    // Static entry point that the component calls directly once it has the context.
    public static OkHttpClient provideReportOkHttpClient(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReportOkHttpClient(context));
    }

    @Override
    public OkHttpClient get() {
        return provideReportOkHttpClient(contextProvider.get());
    }
}
