/*
 * Returns the key string that enrolls ReportViewModel in Hilt's view model key set, obtained from
 * ReportViewModelKeyModule.provideViewModelKey. The factory has no fields, so create() hands back
 * one shared instance and get() delegates to the static provideKey.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReportViewModelKeySetFactory implements Factory<String> {
  public ReportViewModelKeySetFactory() {
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static ReportViewModelKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // The key passes through Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(ReportViewModelModule.ReportViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on the first load of InstanceHolder, which the first create() call
     * triggers.
     */
    private static final ReportViewModelKeySetFactory INSTANCE = new ReportViewModelKeySetFactory();

    private InstanceHolder() {
    }

    public static ReportViewModelKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
