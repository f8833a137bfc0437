/*
 * Shows the SKUs of one GoodsDto that is passed in as a parcelable extra. A ViewPager shows the
 * SKU pages and a gallery-style banner shows thumbnails, and the two are kept on the same index. A
 * banner tap and a pager swipe both go through updateSku, which stores the index in the dto,
 * refreshes the counter title and price, moves the banner, and logs an analytics event when the
 * change is animated. On finish, the SKU at the stored index is posted on the "SKU_IMAGE_SELECT"
 * LiveEventBus channel, or null if there is no SKU there.
 */
package com.ixvirex.hotshopping.ui.ac

import shop.adapter.ComboVideoPagerAdapter
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import app.databinding.GoodsBannerBinding as ActivitySkuMediaBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.disableOverScroll
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import com.ixvirex.hotshopping.ui.adapter.SkuBannerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * 轮播图页面
 */
@AndroidEntryPoint
class SkuImageActivity : SkuImageActivityBase() {

    companion object {

        const val EXTRA_GOODS_DTO = "KEY_GOODS_DTO"
        const val EXTRA_POSITION = "KEY_POSITION"

        @JvmStatic
        fun start(context: Context, goodsDto: GoodsDto, position: Int) {
            val intent = Intent(context, SkuImageActivity::class.java).apply {
                putExtra(EXTRA_GOODS_DTO, goodsDto)
                putExtra(EXTRA_POSITION, position)
            }
            context.startActivity(intent)
        }
    }

    private val binding by viewBinding<ActivitySkuMediaBinding>()

    private val goodsDto by lazy {
        // This is read lazily from the intent and can be null, so every later use goes through
        // safe calls.
        intent?.getParcelableExtra<GoodsDto>(EXTRA_GOODS_DTO)
    }

    private var bannerAdapter: SkuBannerAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(false)
        setContentView(binding.root)
        binding.backImage.debounceClick { onBackPressed() }
        binding.viewPager.disableOverScroll()
        val list = goodsDto?.goodsSku
        // Swiping is turned off on the banner, so it only moves through taps or through updateSku.
        binding.banner.setUserInputEnabled(false)
        // Without a SKU list, neither adapter is set, but the title and position are still updated
        // below.
        if (list != null) {
            binding.viewPager.setAdapter( ComboVideoPagerAdapter(list, this))
            bannerAdapter = SkuBannerAdapter(this, list).apply {
                setOnBannerListener { data, pos ->
                    updateSku(pos, true)
                    // A tap updates the UI first and then moves the pager. If the page actually
                    // changes, onPageSelected calls updateSku again with the same position.
                    binding.viewPager.setCurrentItem(pos, true)
                }


            }

            binding.banner.setAdapter(bannerAdapter, false)
            binding.banner.setBannerGalleryEffect(40, 70, 0.7f) // 缩放效果

        }
        // The starting position defaults to 0. It is applied without animation, so opening the
        // screen logs no "ResumeSku" event.
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        updateSku(position, false)
        binding.viewPager.setCurrentItem(position, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSku(position, true)
            }
        })
    }

    /**
     * The position is stored on the dto as well as shown, because finish reads selectSkuPosition
     * back to choose which SKU to post.
     */
    private fun updateSku(position: Int, animate: Boolean) {
        goodsDto?.selectSkuPosition = position
        val list = goodsDto?.goodsSku
        binding.titleText.text =
                getString(R.string.total_number, (position + 1), list?.size ?: 0)
        bannerAdapter?.selectPosition(position)
        binding.banner.setCurrentItem(position, animate)
        binding.priceValue.text = list?.get(position)?.price.toString()
        // 埋点
        if (animate) {
            goodsDto?.id?.let { id ->
                Analytics.trackEvent(
                        "ResumeSku", id
                )
            }
        }
    }


    override fun finish() {
        val position: Int = goodsDto?.selectSkuPosition ?: 0
        // getOrNull turns a missing list or an out-of-range index into a null SKU instead of
        // throwing an exception.
        val dto: GoodsSkuDto? = goodsDto?.goodsSku?.getOrNull(position)
        // The post is made before super.finish, so every way of closing the screen, including the
        // back image, reports the current selection.
        LiveEventBus.get<GoodsSkuDto>("SKU_IMAGE_SELECT").post(dto)
        super.finish()
    }


}
