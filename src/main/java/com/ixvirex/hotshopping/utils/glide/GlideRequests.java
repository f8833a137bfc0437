/*
 * Request manager that replaces Glide's own return types with the app's GlideRequest and
 * GlideRequests, so every chain started here reaches the typed overrides. as is the only method in
 * this class that constructs a request; the typed shortcuts and load overloads forward to the
 * superclass and cast what comes back. The option methods u and X are synchronized and return this
 * manager's own type. Z makes sure the options it passes on are of the app's GlideOptions type.
 */
package com.ixvirex.hotshopping.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import annotation.DrawableRes;
import annotation.NonNull;
import annotation.Nullable;
import annotation.RawRes;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void Z(@NonNull RequestOptions toSet) {
        // A null toSet fails the instanceof test and takes the wrapping branch.
        if (toSet instanceof GlideOptions) {
            // Already the app's type, so it is passed on without building a new GlideOptions.
            super.Z(toSet);
        } else {
            // Plain options are wrapped in the app's own options type
            super.Z(new GlideOptions().apply(toSet));
        }
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener is typed on Object, so one listener can be added whatever result class each
        // request uses.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    @NonNull
    public synchronized GlideRequests u(@NonNull RequestOptions options) {
        // u and X are both synchronized on this manager, so an option change through one cannot
        // interleave with the other.
        return (GlideRequests) super.u(options);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the request directly instead of calling super, so every request from as is a
        // GlideRequest. The inherited a and b fill the constructor's Glide and Context slots, and
        // this manager becomes its requestManager.
        return new GlideRequest<ResourceType>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> w() {
        // This cast and those in the shortcuts below succeed only if the superclass builds its
        // requests through as, which is overridden above to create GlideRequest instances.
        return (GlideRequest<Bitmap>) super.w();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> x() {
        return (GlideRequest<Drawable>) super.x();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> y() {
        return (GlideRequest<File>) super.y();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> z() {
        return (GlideRequest<GifDrawable>) super.z();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> C(@Nullable Object model) {
        return (GlideRequest<File>) super.C(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> D() {
        return (GlideRequest<File>) super.D();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload here is typed GlideRequest<Drawable>. For a Bitmap, File or
        // GifDrawable result, start from w, y or z and call load on the returned request.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    @NonNull
    public synchronized GlideRequests X(@NonNull RequestOptions options) {
        // Synchronized like u; returns this manager cast to GlideRequests so chained calls keep
        // the app's type.
        return (GlideRequests) super.X(options);
    }

}
