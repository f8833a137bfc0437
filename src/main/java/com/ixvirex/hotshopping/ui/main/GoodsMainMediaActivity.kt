/*
 * Shows one SKU's main media full screen. start puts the GoodsSkuDto into the intent; initView
 * then places a single fragment in goodsMediaContainer. A playable video from convertPlayableVideo
 * wins; otherwise comboVideoCover is shown as an image; with neither, or with no extra, the
 * activity finishes at once. The back button is wired in initObservers.
 */
package com.ixvirex.hotshopping.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import app.databinding.GoodsMediaBinding as ActivityGoodsMainMediaLayoutBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import dagger.hilt.android.AndroidEntryPoint
import goods.media.ImageFragment
import goods.media.VideoFragment

@AndroidEntryPoint
class GoodsMainMediaActivity : GoodsMainMediaBaseActivity() {

    companion object GoodsMainMediaLauncher {
        private const val KEY_GOODS_SKU = "KEY_GOODS_SKU"
        @JvmStatic
        fun start(context: Context, goodsSkuDto: GoodsSkuDto) {
            try {
                val intent = Intent(context, GoodsMainMediaActivity::class.java)
                    .putExtra(KEY_GOODS_SKU, goodsSkuDto)
                context.startActivity(intent)
            } catch (e: Throwable) {
                // launch failures are ignored
            }
        }
    }

    // the binding is created through its static inflate method
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access; the lazy is not synchronized, so it must be touched from one
        // thread only.
        ActivityGoodsMainMediaLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoodsMainMediaLayoutBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(false)
        setContentView(binding.root)

        intent.getParcelableExtra<GoodsSkuDto>(KEY_GOODS_SKU)?.let { dto ->
            dto.convertPlayableVideo()?.let { video ->
                val fragment = VideoFragment.newInstance(video)
                // replace clears whatever is in the container, and the fragment is tagged with its
                // class name.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.goodsMediaContainer, fragment, fragment::class.java.name)
                    .commit()
                // Returning here skips both the image branch and the finish call below.
                return@initView
            }


            dto.comboVideoCover?.let { videoCover ->
                val fragment = ImageFragment.newInstance(videoCover)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.goodsMediaContainer, fragment, fragment::class.java.name)
                    .commit()
                return@initView
            }
        }
        // Reached only when the extra is missing or the dto yields neither a video nor a cover.
        finish()
    }

    override fun initObservers() {
        super.initObservers()
        binding.mediaBack.debounceClick { onBackPressed() }
    }
}
