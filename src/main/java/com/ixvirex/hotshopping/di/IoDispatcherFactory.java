/*
 * Stateless Dagger factory for the IO CoroutineDispatcher. It has no dependencies, so create
 * returns one shared instance, and get simply asks AppModule for the dispatcher, failing on null.
 */
package com.ixvirex.hotshopping.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }

    public static IoDispatcherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIoDispatcher());
    }

    /**
     * The holder defers building the shared factory until create is first called, and JVM class
     * initialisation ensures it is created only once.
     */
    public static final class InstanceHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();

        private InstanceHolder() {}

        public static IoDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }
}
