/*
 * Builds Glide request options under the app's own type, so every option call made on it keeps
 * returning GlideOptions and chains need no casts. Static with… factories make a fresh instance
 * and apply one setting. The get… factories build a shared instance on first call by applying one
 * step and then c(), store it in a static field, and return that same object on later calls. Every
 * override calls the RequestOptions method and casts the result back to GlideOptions, which
 * succeeds only when the superclass returns an object of this runtime type.
 */
package com.ixvirex.hotshopping.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import annotation.DrawableRes;
import annotation.NonNull;
import annotation.Nullable;

public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * These are lazily filled caches for the shared get… instances; each stays null until its getter
   * first runs, then holds the one object returned to every later caller.
   */
  private static GlideOptions dontAnimateOptions;
  private static GlideOptions centerCropOptions;
  private static GlideOptions dontTransformOptions;
  private static GlideOptions centerInsideOptions;
  private static GlideOptions skipMemoryCacheOptions;
  private static GlideOptions onlyRetrieveFromCacheOptions;

  @CheckResult
  @NonNull
  public static <T> GlideOptions withOption(@NonNull Option<T> option,
      @NonNull T value) {
    // Generic so that the value's type must match the Option's type parameter at compile time; for
    // example, an Option<Integer> accepts only an Integer.
    return new GlideOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withSize(int size) {
    return new GlideOptions().J0(size);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withOverrideDimensions(int width, int height) {
    // Passes both dimensions through unchanged; this class does no range checking of its own.
    return new GlideOptions().override(width, height);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withPlaceholderResource(@DrawableRes int resourceId) {
    return new GlideOptions().L0(resourceId);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
    // A null drawable is forwarded as is to M0.
    return new GlideOptions().M0(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
    return new GlideOptions().Y0(transformation);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withPriority(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @CheckResult
  @NonNull
  public static GlideOptions getDontTransformOptions() {
    // Built on the first call only; later calls return the stored object, so callers share one
    // instance instead of allocating one each time.
    if (dontTransformOptions == null) {
      dontTransformOptions = new GlideOptions()
            .d()
            .c();
    }
    return dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions getCenterCropOptions() {
    // Same lazy pattern as getDontTransformOptions, with k() as the step applied before c().
    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions()
            .k()
            .c();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions withSignature(@NonNull Key signature) {
    return new GlideOptions().signature(signature);
  }

  @CheckResult
  @NonNull
  public static GlideOptions getCenterInsideOptions() {
    // Same lazy pattern, applying l() before c() on the one cached instance.
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions()
            .l()
            .c();
    }
    return centerInsideOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
    return new GlideOptions().V0(skipMemoryCache);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withFrameTimeout(@IntRange(from = 0L) int timeout) {
    // The IntRange bound is a lint hint only; this method forwards timeout as given.
    return new GlideOptions().X0(timeout);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * The annotation marks quality as 0 to 100, but this wrapper does not clamp the value before
   * passing it to w.
   */
  @CheckResult
  @NonNull
  public static GlideOptions withCompressQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return new GlideOptions().w(quality);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withErrorResource(@DrawableRes int resourceId) {
    return new GlideOptions().x(resourceId);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withErrorDrawable(@Nullable Drawable drawable) {
    return new GlideOptions().y(drawable);
  }

  @CheckResult
  @NonNull
  public static GlideOptions getDontAnimateOptions() {
    // Lazily built once with B() then c(), after which every caller gets the same stored object.
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new GlideOptions()
            .B()
            .c();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions withDecodeFormat(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @CheckResult
  @NonNull
  public static GlideOptions withTimeout(@IntRange(from = 0L) long timeout) {
    // The long value reaches frame without any conversion.
    return new GlideOptions().frame(timeout);
  }

  @CheckResult
  @NonNull
  public static GlideOptions getOnlyRetrieveFromCacheOptions() {
    // Lazy single instance built from s() then c(), returned unchanged on each later call.
    if (onlyRetrieveFromCacheOptions == null) {
      onlyRetrieveFromCacheOptions = new GlideOptions()
            .s()
            .c();
    }
    return onlyRetrieveFromCacheOptions;
  }

  @CheckResult
  @NonNull
  public static GlideOptions getSkipMemoryCacheOptions() {
    if (skipMemoryCacheOptions == null) {
      // Lazy single instance built from t() then c(), shared by every caller after the first.
      skipMemoryCacheOptions = new GlideOptions()
            .t()
            .c();
    }
    return skipMemoryCacheOptions;
  }

  /**
   * Covariant return: narrowing the RequestOptions return type lets a chain that starts from
   * GlideOptions keep the subtype at each step.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions y0(boolean sizeMultiplierSet) {
    return (GlideOptions) super.y0(sizeMultiplierSet);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions z0() {
    return (GlideOptions) super.z0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions A0() {
    return (GlideOptions) super.A0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions B0() {
    return (GlideOptions) super.B0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions C0() {
    return (GlideOptions) super.C0();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions F0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.F0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions H0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // The type parameter ties the transformation to resourceClass, so a Transformation<Bitmap>
    // only pairs with Bitmap.class.
    return (GlideOptions) super.H0(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions J0(int overrideSize) {
    return (GlideOptions) super.J0(overrideSize);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions L0(@DrawableRes int resourceId) {
    return (GlideOptions) super.L0(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions M0(@Nullable Drawable drawable) {
    return (GlideOptions) super.M0(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
    // Merges settings from any BaseRequestOptions into this object through RequestOptions. The
    // argument may be another options subtype, but the result is cast to GlideOptions.
    return (GlideOptions) super.apply(o);
  }

  /**
   * Unlike the neighbouring overrides, this carries no CheckResult mark; it is the final step in
   * each cached get… builder above.
   */
  @NonNull
  @Override
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions d() {
    return (GlideOptions) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    // Y links the option and value types; the cast back is the only work done here.
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions k() {
    return (GlideOptions) super.k();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions l() {
    return (GlideOptions) super.l();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideOptions)super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * Returns GlideOptions instead of RequestOptions so that a copy can be edited further without a
   * cast; the class also declares Cloneable.
   */
  @CheckResult
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions V0(boolean skipMemoryCache) {
    return (GlideOptions) super.V0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    // Accepts null, which is passed on to RequestOptions unchanged.
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions q() {
    return (GlideOptions) super.q();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions X0(@IntRange(from = 0L) int timeout) {
    return (GlideOptions)super.X0(timeout);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions Y0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.Y0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions s() {
    return (GlideOptions) super.s();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideOptions b1(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Same Class and Transformation pairing as H0, enforced by the shared type parameter Y.
    return (GlideOptions) super.b1(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions t() {
    return (GlideOptions) super.t();
  }

  /**
   * Java allows SafeVarargs on an instance method only when it is final or private, which is why
   * this override is final.
   */
  @Override
  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideOptions d1(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.d1(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * Also final because of the SafeVarargs rule. The SuppressWarnings mark silences the unchecked
   * and varargs warnings raised by passing the generic array on to super.
   */
  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  @SafeVarargs
  @Deprecated
  @CheckResult
  @NonNull
  public final GlideOptions e1(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.e1(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions f1(boolean isRequired) {
    return (GlideOptions) super.f1(isRequired);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions h1(boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideOptions) super.h1(useUnlimitedSourceGeneratorsPool);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions w(@IntRange(from = 0L, to = 100L) int quality) {
    return (GlideOptions) super.w(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions x(@DrawableRes int resourceId) {
    return (GlideOptions) super.x(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions y(@Nullable Drawable drawable) {
    return (GlideOptions) super.y(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions z(@DrawableRes int resourceId) {
    return (GlideOptions) super.z(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions A(@Nullable Drawable drawable) {
    return (GlideOptions) super.A(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions B() {
    return (GlideOptions) super.B();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions format(@NonNull DecodeFormat decodeFormat) {
    return (GlideOptions) super.format(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  /**
   * Like c(), this is declared without CheckResult, so lint does not flag a call whose result is
   * ignored.
   */
  @Override
  @NonNull
  public GlideOptions x0() {
    return (GlideOptions) super.x0();
  }
}
