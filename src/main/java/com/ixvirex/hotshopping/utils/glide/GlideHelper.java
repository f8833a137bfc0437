/*
 * Gives static entry points to the Glide image-loading singleton, each forwarding directly to the
 * matching static Glide call. The with overloads pick a request manager scoped to an Activity,
 * platform or androidx Fragment, Context, View or FragmentActivity and cast it to GlideRequests.
 * That cast throws ClassCastException if Glide returns any other RequestManager type.
 */
package com.ixvirex.hotshopping.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import annotation.NonNull;
import annotation.Nullable;

import java.io.File;

public final class GlideHelper {

    /**
     * Private so that the class, which has only static members, cannot be instantiated.
     */
    private GlideHelper() {
    }

    /**
     * The lint suppression lets this class call Glide members marked for tests without warnings,
     * and its own VisibleForTesting mark passes that restriction on to its callers.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        com.bumptech.glide.Glide.d();
    }

    @NonNull
    public static com.bumptech.glide.Glide getGlide(@NonNull Context context) {
        // Returns the process-wide Glide instance for the context's application, creating it on
        // first use.
        return com.bumptech.glide.Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // The result may be null, so callers must check it before using the File.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void injectGlide(com.bumptech.glide.Glide glide) {
        com.bumptech.glide.Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void releaseResources() {
        com.bumptech.glide.Glide.y();
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests)
                com.bumptech.glide.Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment; the androidx Fragment overload further down
        // covers the support type.
        return (GlideRequests)
                com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests)
                com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests)
                com.bumptech.glide.Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests)
                com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests)
                com.bumptech.glide.Glide.with(activity);
    }
}
