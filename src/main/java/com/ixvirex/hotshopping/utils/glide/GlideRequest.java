/*
 * Narrows the return type of the inherited request-building methods so that a chain of calls begun
 * from GlideRequests stays typed as GlideRequest and keeps reaching these overrides. Nearly every
 * method forwards its arguments unchanged to the same-named RequestBuilder method and casts the
 * result back; none adds fields or state of its own. u1 is the exception: it builds a new
 * File-typed request from the current one rather than casting. Two constructors exist: one
 * re-targets an existing builder to a new result class (used by u1), and one starts from a Glide
 * instance, a request manager, a result class and a Context (used by GlideRequests.as).
 */
package com.ixvirex.hotshopping.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import annotation.DrawableRes;
import annotation.NonNull;
import annotation.Nullable;
import annotation.RawRes;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType always equals the transcodeClass passed to whichever constructor built the object,
 * and every forwarding method keeps it, so the result class chosen at creation carries through the
 * whole chain.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Hands other to the superclass together with a new result class; u1 relies on this to turn
     * the current request into one typed File without a cast.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        // The cast succeeds only when the superclass returns an instance of this class; any other
        // object would make it throw ClassCastException right at the caller's chained call.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> u1() {
        // A cast cannot change TranscodeType, so a new GlideRequest<File> is constructed with this
        // request as its source. RequestBuilder.K2 is then applied through the apply override
        // below, which is why the result is still typed GlideRequest<File>.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.K2);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> E1(@Nullable RequestListener<TranscodeType> listener) {
        // The listener's type parameter must match TranscodeType, so a listener written for
        // another result class is rejected at compile time.
        return (GlideRequest<TranscodeType>) super.E1(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // The load overloads that follow all keep the receiver's TranscodeType. For example, a
        // GlideRequest<Bitmap> stays GlideRequest<Bitmap> after load(String).
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> i(
            @Nullable Drawable drawable) {
        // Drawable models come in through i rather than a load overload in this class; the
        // drawable may be null and is forwarded as given.
        return (GlideRequest<TranscodeType>) super.i(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // The unchecked suppression covers the cast below; a null resourceId is allowed by its
        // annotation and passed on unchanged.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> n(@Nullable Object model) {
        // Takes any Object as the model, unlike the typed load overloads, so the compiler gives no
        // check on the model's kind.
        return (GlideRequest<TranscodeType>) super.n(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        // Left @Deprecated so callers who pass a java.net.URL get a compiler warning at their call
        // site.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> x0() {
        // This method has no @CheckResult, unlike most here, so lint does not flag a call whose
        // return value is ignored.
        return (GlideRequest<TranscodeType>) super.x0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> y0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.y0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> z0() {
        return (GlideRequest<TranscodeType>) super.z0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> A0() {
        return (GlideRequest<TranscodeType>) super.A0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> B0() {
        return (GlideRequest<TranscodeType>) super.B0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> C0() {
        return (GlideRequest<TranscodeType>) super.C0();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> F0(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.F0(transformation);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> H0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        // Y ties clazz to transformation, so a transformation written for one resource class
        // cannot be registered under another.
        return (GlideRequest<TranscodeType>) super.H0(clazz, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> J0(int size) {
        return (GlideRequest<TranscodeType>) super.J0(size);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // No range check happens here; width and height reach the superclass exactly as given.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> L0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.L0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> M0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.M0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // option and value share Y, so the compiler rejects a value whose type does not fit the
        // option.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> U0(
            @FloatRange(from = 0.0, to = 1.0) float value) {
        // FloatRange 0.0 to 1.0 is only a lint hint; a value such as 1.5 is forwarded without
        // clamping.
        return (GlideRequest<TranscodeType>) super.U0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> V0(boolean skip) {
        return (GlideRequest<TranscodeType>) super.V0(skip);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> i1(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.i1(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // u1 depends on this override: it returns GlideRequest<TranscodeType>, which keeps a File
        // request typed as GlideRequest<File>.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Y1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.Y1(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> c() {
        // Also has no @CheckResult, so lint does not check whether the caller uses the return
        // value.
        return (GlideRequest<TranscodeType>) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Z1(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.Z1(builder);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
        // Each builder in the list must share this request's TranscodeType; the list may be null
        // per its annotation.
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> k() {
        return (GlideRequest<TranscodeType>) super.k();
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        // Declared final because @SafeVarargs is only allowed on methods that cannot be overridden
        // (final, static or, from Java 9, private).
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> X0(@IntRange(from = 0) int value) {
        // IntRange from 0 is a lint hint only; a negative value is not rejected here.
        return (GlideRequest<TranscodeType>) super.X0(value);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Overrides clone publicly, pairing with the Cloneable on the class, and casts the copy so
        // one configured request can be branched into two chains of the same type.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Y0(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.Y0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> b1(
            @NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        // Same type pairing as H0: clazz and transformation must agree on Y.
        return (GlideRequest<TranscodeType>) super.b1(clazz, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> d1(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.d1(transformations);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> e1(
            @NonNull Transformation<Bitmap>... transformations) {
        // Marked @Deprecated here, so calls to e1 on a GlideRequest raise a warning; the
        // suppressions keep this method's own body free of unchecked and deprecation warnings.
        return (GlideRequest<TranscodeType>) super.e1(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // The ? super TranscodeType bound lets options written for a supertype be reused; for
        // example, a GlideRequest<BitmapDrawable> accepts TransitionOptions typed for Drawable.
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> f1(boolean flag) {
        return (GlideRequest<TranscodeType>) super.f1(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> h1(boolean flag) {
        return (GlideRequest<TranscodeType>) super.h1(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> w(
            @IntRange(from = 0, to = 100) int value) {
        // The 0 to 100 range is a lint hint only; a value such as 150 is forwarded unchanged.
        return (GlideRequest<TranscodeType>) super.w(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> x(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.x(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> y(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> s1(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // thumbnailRequest must produce the same TranscodeType as this request and may be null per
        // its annotation.
        return (GlideRequest<TranscodeType>) super.s1(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> t1(Object model) {
        // Like n, this takes an untyped model.
        return (GlideRequest<TranscodeType>) super.t1(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> z(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.z(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> A(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> B() {
        return (GlideRequest<TranscodeType>) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(
            @NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * GlideRequests.as builds its requests through this constructor, passing itself as
     * requestManager.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
