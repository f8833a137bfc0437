package com.tallalix.updateself.helper;

import android.app.Application;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;
import util.ForegroundTracker;

public class MyFileProvider extends FileProvider {
    public static final String UPDATE_SUFFIX = ".update";

    @Override
    public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
        super.attachInfo(context,info);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ForegroundTracker(context));
    }
}
