package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvirex.hotshopping.utils.glide.ImageGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Kept by hand in place of what Glide's annotation processor writes for the app's
 * {@code @GlideModule}: Glide looks this class up by name and applies {@link ImageGlideModule}
 * through it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageGlideModule appGlideModule;

    /**
     * The context is not used here. The module is created once per instance of this class.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ImageGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Every Glide option comes from ImageGlideModule; this class adds none of its own.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Reading modules declared in the manifest follows the app module's own choice.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded, so every one found is still applied.
        return Collections.emptySet();
    }
}
