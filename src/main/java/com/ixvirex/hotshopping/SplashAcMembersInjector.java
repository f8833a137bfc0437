/*
 * Dagger members injector for SplashAc: it holds a DataManager provider and, on injectMembers,
 * fetches one instance and writes it straight into the activity's dataManager field.
 */
package com.ixvirex.hotshopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import data.DataManager;

@DaggerGenerated
@QualifierMetadata
public final class SplashAcMembersInjector implements MembersInjector<SplashAc> {
    private final Provider<DataManager> dataManagerProvider;

    public SplashAcMembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<SplashAc> create(Provider<DataManager> dataManagerProvider) {
        return new SplashAcMembersInjector(dataManagerProvider);
    }

    @InjectedFieldSignature("com.ixvirex.hotshopping.SplashAc.dataManager")
    public static void injectDataManager(SplashAc instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(SplashAc instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }
}
