/*
 * Exposes Glide loading as static helpers. Each ImageView loader builds RequestOptions from
 * optional placeholder and error resources, adds its own shape or cache settings, and sends the
 * result through loadWithOptions. Loads without a view go through CallbackTarget, which hands the
 * drawable to a callback. Preloads use a listener that calls back on both success and failure. The
 * cache helpers expose Glide's disk cache directory and clear it.
 */
package com.ixvirex.hotshopping.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide as GlideApp
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ixvirex.hotshopping.extension.dpToPx
import java.io.File

class GlideImageLoader {


    companion object {


        /**
         * Glide requires disk clearing off the main thread, and the suspend modifier does not
         * switch threads, so the caller's dispatcher decides where this runs.
         */
        suspend fun clearDiskCache(context: Context) {
            GlideApp.get(context).clearDiskCache()
        }

        fun getCacheDirectory(context: Context): File? {
            return GlideApp.getPhotoCacheDir(context)
        }

        /**
         * The callback gets the drawable when it is ready and null when the target is cleared. A
         * failed load calls nothing, since CallbackTarget leaves onLoadFailed as is.
         */
        fun loadDrawable(context: Context, model: Any?, callBack: (Drawable?) -> Unit) {
            GlideApp.with(context)
                .asDrawable()
                .load(model)
                .into(CallbackTarget(callBack = callBack))
        }

        fun loadCircleImage(
            context: Context,
            model: Any?,
            imageView: ImageView,
            placeholderResId: Int? = null,
            errorResId: Int? = null,
        ) {
            loadWithOptions(
                context, model, imageView,
                buildRequestOptions(placeholderResId, errorResId).circleCrop()
            )
        }

        fun loadRoundedImage(
            context: Context,
            model: Any?,
            imageView: ImageView,
            cornerRadius: Int = 1,
            placeholderResId: Int? = null,
            errorResId: Int? = null,
        ) {
            // The radius is in dp and converted to pixels. CenterCrop runs first, so corners are
            // rounded on the cropped frame; for example, a default of 1 dp becomes dpToPx(1)
            // pixels.
            loadWithOptions(
                context, model, imageView,
                buildRequestOptions(placeholderResId, errorResId)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(dpToPx(cornerRadius))
                    )
            )
        }

        /**
         * The error resource falls back to the placeholder unless given separately.
         */
        fun loadImage(
            context: Context,
            model: Any?,
            imageView: ImageView,
            placeholderResId: Int? = null,
            error: Int? = placeholderResId,
            width: Int = 0,
            height: Int = 0,
            cacheStrategy: Boolean? = false,
            crossFade: Boolean? = true,
            dontTransform: Boolean? = null
        ) {
            // Only an explicit true caches just the source data (DATA). False or null lets Glide
            // choose with AUTOMATIC.
            val strategy = if (true == cacheStrategy) {
                DiskCacheStrategy.DATA
            } else {
                DiskCacheStrategy.AUTOMATIC
            }
            loadWithOptions(
                context, model, imageView,
                buildRequestOptions(placeholderResId, error)
                    .diskCacheStrategy(strategy)
                    .dontTransform()
                    .override(width, height)
                    .apply {
                        if (dontTransform == true) dontTransform()
                        // Only an explicit false disables the transition; true or null keep the
                        // default.
                        if (crossFade == false) dontAnimate()
                    }
            )
        }

        /**
         * Runs at IMMEDIATE priority and caches the decoded resource on disk, so a later load of
         * the same model can skip decoding.
         */
        fun preload(context: Context, model: Any?, callBack: () -> Unit = {}) {
            GlideApp.with(context)
                .load(model)
                .priority(Priority.IMMEDIATE)
                .addListener(RequestCallbackListener(callBack))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .preload()
        }


        /**
         * A null ID leaves Glide's default for that slot untouched.
         */
        private fun buildRequestOptions(
            placeholderResId: Int? = null,
            errorResId: Int? = null,
        ) = RequestOptions().apply {
            placeholderResId?.let { placeholder(it) }
            errorResId?.let { error(it) }
        }

        private fun loadWithOptions(
            context: Context,
            model: Any?,
            imageView: ImageView,
            options: RequestOptions
        ) {
            // Glide.with(context) ties the request to that context's lifecycle.
            GlideApp.with(context).load(model).apply(options).into(imageView)
        }

        private class CallbackTarget(private val callBack: (Drawable?) -> Unit) :
            CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                callBack(null)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callBack(resource)
            }
        }

        private class RequestCallbackListener(private val callBack: () -> Unit) :
            RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                this.callBack()
                // Returning true marks the event as handled, so Glide does not also notify the
                // target.
                return true
            }

            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                callBack()
                return true
            }
        }
    }
}
