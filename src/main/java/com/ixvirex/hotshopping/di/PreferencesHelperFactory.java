/*
 * Dagger factory that builds the PreferencesHelper from the application context through
 * AppModule.provideAppHelper, rejecting null. The helper feeds both the OkHttp client factory and
 * the DataManager factory, so it is resolved whenever either of them builds.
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

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PreferencesHelperFactory implements Factory<PreferencesHelper> {
    private final Provider<Context> contextProvider;

    public PreferencesHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesHelperFactory create(Provider<Context> contextProvider) {
        return new PreferencesHelperFactory(contextProvider);
    }

    public static PreferencesHelper providePreferencesHelper(Context context) {
        // The ApplicationContext qualifier means the module receives the app-wide context, not an
        // activity.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppHelper(context));
    }

    @Override
    public PreferencesHelper get() {
        return providePreferencesHelper(contextProvider.get());
    }
}
