/*
 * Dagger factory for a Void binding: get resolves the application context and returns the result
 * of AppModule.provideVoid directly.
 */
package com.ixvirex.hotshopping.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class VoidFactory implements Factory<Void> {
    private final Provider<Context> contextProvider;

    public VoidFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static VoidFactory create(Provider<Context> contextProvider) {
        return new VoidFactory(contextProvider);
    }

    @Nullable
    public static Void provideVoid(Context context) {
        return AppModule.INSTANCE.provideVoid(context);
    }

    @Override
    @Nullable
    public Void get() {
        return provideVoid(contextProvider.get());
    }
}
