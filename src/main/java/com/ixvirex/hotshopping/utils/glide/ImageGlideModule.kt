/*
 * Sets app-wide Glide defaults when Glide initializes. The memory cache, bitmap pool and array
 * pool each get half the size MemorySizeCalculator computes for the device, and every request
 * decodes as RGB_565 unless it overrides that. Manifest module parsing is turned off.
 */
package com.ixvirex.hotshopping.utils.glide

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@Keep
@GlideModule
class ImageGlideModule : AppGlideModule() {

    companion object {
        const val cacheDirName = "img_cache"
    }

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = calculator.memoryCacheSize
        val bitmapPoolSize = calculator.bitmapPoolSize
        val arrayPoolSize = calculator.arrayPoolSizeInBytes


        // Use half of the default calculated cache and pool sizes
        builder.apply {
            // RGB_565 stores 2 bytes per pixel with no alpha, instead of 4 for ARGB_8888.
            setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
            // Integer division rounds down; for example, a calculated 41,943,041 bytes gives a
            // 20,971,520-byte cache.
            setMemoryCache(LruResourceCache((memoryCacheSize / 2).toLong()))
            setBitmapPool(LruBitmapPool((bitmapPoolSize / 2).toLong()))
            setArrayPool(LruArrayPool(arrayPoolSize / 2))
        }
    }

    /**
     * Returning false stops Glide from scanning the manifest for older-style module entries.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
