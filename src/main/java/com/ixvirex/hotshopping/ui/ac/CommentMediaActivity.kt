/*
 * Shows one comment's images in a swipeable pager with a page counter, along with the comment
 * text, its rating, a like toggle, and share and buy actions. The `start` helper packs the comment
 * and the starting image index into the intent, and `initView` reads them back to fill the views.
 * The collapse state lives in `CommentMediaViewModel`. Taps on the label or the arrow toggle it,
 * and the observer in `initListener` animates the expand area and the arrow to match. A like
 * changes the local comment and counter at once, then asks the view model to update the server.
 */
package com.ixvirex.hotshopping.ui.ac

import shop.adapter.ImagePagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import app.databinding.GoodsDetailBinding as ActivityMediaBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.disableOverScroll
import com.ixvirex.hotshopping.extension.setStatusBarStyle
import com.ixvirex.hotshopping.ui.dialog.ShareDialog
import com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel
import com.ixvirex.hotshopping.utils.AppRouter
import com.ixvirex.hotshopping.utils.NumberFormatter
import com.ixvirex.hotshopping.utils.umeng.ShareProxy
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import store.GoodsSkuStore

/**
 * Desc:评论多媒体界面
 */
@AndroidEntryPoint
class CommentMediaActivity : CommentMediaBaseActivity() {

    /**
     * Inflated lazily without synchronization, so it must be first touched on the main thread;
     * `initView` installs its root as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMediaBinding.inflate(layoutInflater) }
    private val viewModel: CommentMediaViewModel by viewModels()
    private var comment: CommentDto? = null
    /**
     * Duration in milliseconds, shared by the arrow rotation and the area scale animations.
     */
    private var animationDuration = 300L
    private val shareProxy by lazy(LazyThreadSafetyMode.NONE) { ShareProxy(this) }

    override fun initListener() {
        // Each animator is fetched once and reused; cancelling both before each change lets a
        // quick double toggle animate from the current values.
        val arrowAnim = binding.arrowImage.animate().setDuration(animationDuration)
        val imageAnim = binding.expandArea.animate().setDuration(animationDuration)
        viewModel.collapsed.observe(
            this,
            { isCollapsed ->
                arrowAnim.cancel()
                imageAnim.cancel()
                // When collapsed is true the area is collapsed (scaleY 0, arrow turned 180 degrees)
                // and the label offers to expand it; false restores it.
                if (isCollapsed) {
                    arrowAnim.rotation(180f)
                    imageAnim.scaleY(0f)
                    binding.expandStateText.text = "展开"
                } else {
                    binding.expandStateText.text = "收起"
                    arrowAnim.rotation(0f)
                    imageAnim.scaleY(1f)
                }
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarStyle(false)
        setContentView(binding.root)
        // Null when started without the extra. The pager then gets a null list, and the early
        // return below leaves the text fields unset.
        comment = intent.getParcelableExtra<CommentDto>(KEY_COMMENT)
        binding.viewPager.disableOverScroll()
        val list = comment?.imageUrlList
        binding.viewPager.adapter = ImagePagerAdapter(list, this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter shows one-based pages: position 2 of a 5-image list yields arguments
                // 3 and 5.
                binding.titleText.text =
                    getString(R.string.page_indicator_format, position + 1, list?.size ?: 0)
            }
        })
        val position = intent.getIntExtra(KEY_POSITION, 0)
        binding.viewPager.setCurrentItem(position, false)
        val comment = comment ?: return
        // The counter is also written directly here, with the same arguments the page callback
        // would use.
        binding.titleText.text = getString(R.string.page_indicator_format, position + 1, list?.size ?: 0)
        binding.contentText.text = comment.content
        // A missing score shows zero stars, and a missing `hasPraise` counts as not liked.
        binding.ratingBar.setRating(comment.score ?: 0f)
        binding.goodsText.text = comment.chipName
        binding.likeButton.isChecked = comment.hasPraise ?: false
        binding.praiseNoText.isSelected = comment.hasPraise ?: false
        binding.praiseNoText.text = NumberFormatter.format(comment.praiseNum)
    }

    override fun initObservers() {
        super.initObservers()

        binding.backImage.debounceClick { onBackPressed() }

        binding.shareImage.debounceClick {
            ShareDialog.newInstance().apply {
                setShareCallback { media ->
                    shareProxy.shareWeb(GoodsSkuStore.currentSku()?.pointLink, comment?.chipName, comment?.content,
                        comment?.imageUrlList?.getOrNull(binding.viewPager.currentItem)?.imageUrl, media)
                }
            }.showDialog(supportFragmentManager)
        }

        binding.buyButton.debounceClick {
            // Does nothing when no SKU is current.
            GoodsSkuStore.currentSku()?.let { sku ->
                AppRouter.openSkuLink(this, sku, supportFragmentManager)
            }
        }

        binding.expandStateText.setOnClickListener {
            viewModel.toggleCollapsed()
        }

        binding.arrowImage.setOnClickListener {
            viewModel.toggleCollapsed()
        }

        binding.likeButton.setOnCheckStateChangeListener { view, checked ->
            if (!view.isPressed) return@setOnCheckStateChangeListener
            val comment = comment ?: return@setOnCheckStateChangeListener
            //更新页面数据
            if (checked) {
                comment.hasPraise = true
                // A null `praiseNum` stays null, because of the safe call.
                comment.praiseNum = comment.praiseNum?.plus(1)
            } else {
                comment.hasPraise = false
                comment.praiseNum = comment.praiseNum?.minus(1)
            }
            binding.praiseNoText.text = NumberFormatter.format(comment.praiseNum)
            binding.praiseNoText.isSelected = checked
            //更新服务器数据
            val id = comment.id ?: return@setOnCheckStateChangeListener
            // Each toggle observes a fresh result from `praiseComment`, scoped to this activity's
            // lifecycle.
            viewModel.praiseComment(id, checked).observe(this) {
                it.onError { msg ->
                    showToast(msg)
                }.onSuccess {
                    //发出喜欢事件消息
                    LiveEventBus.get<List<CommentDto>>("FAVOR_ITEM").post(listOf(comment))
                }
            }
        }
    }

    companion object {
        const val KEY_COMMENT = "KEY_COMMENT"
        const val KEY_POSITION = "KEY_POSITION"

        @JvmStatic
        fun start(context: Context, commentDto: CommentDto, position: Int) {
            val intent = Intent(context, CommentMediaActivity::class.java)
                .putExtra(KEY_COMMENT, commentDto)
                .putExtra(KEY_POSITION, position)
            context.startActivity(intent)
        }
    }

}
