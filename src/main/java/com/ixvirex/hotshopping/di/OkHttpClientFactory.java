/*
 * Dagger factory for the main OkHttp client. get pulls the application context and the preferences
 * helper from their providers and hands both to AppModule.provideOkHttpClient, rejecting a null
 * result. The qualifier metadata marks the output as the ApiHttpClient binding that
 * ApiServiceFactory consumes, which keeps it apart from the report client.
 */
package com.ixvirex.hotshopping.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import data.PreferencesHelper;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata({"com.ixvirex.hotshopping.di.AppModule.ApiHttpClient", "dagger.hilt.android.qualifiers.ApplicationContext"})
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<Context> contextProvider;

    // Passed to the module together with the context, so building a client also resolves the
    // preferences helper.
    private final Provider<PreferencesHelper> helperProvider;

    public OkHttpClientFactory(Provider<Context> contextProvider, Provider<PreferencesHelper> helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    public static OkHttpClientFactory create(Provider<Context> contextProvider, Provider<PreferencesHelper> helperProvider) {
        return new OkHttpClientFactory(contextProvider, helperProvider);
    }

    public static OkHttpClient provideOkHttpClient(Context context, PreferencesHelper preferencesHelper) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(context, preferencesHelper));
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(contextProvider.get(), helperProvider.get());
    }
}
