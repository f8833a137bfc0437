/*
 * Shows one goods item's comments in three pages, with a row of tags above a ViewPager2 that
 * cannot be swiped, so the pages change only when a tag is tapped. launch() puts the goods id into
 * the intent, and initView reads it back and hands it to the pager adapter. The adapter builds one
 * CommentListFragment per page from that id and a type code. If the extra is absent, no pager
 * adapter is set and the pages stay empty.
 */
package com.ixvirex.hotshopping.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityProductBinding as ActivityGoodsCommentListBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.setNavigationBarStyle
import com.ixvirex.hotshopping.ui.adapter.TagAdapter
import com.ixvirex.hotshopping.ui.main.CommentListFragment
import dagger.hilt.android.AndroidEntryPoint
import model.TabItem

@AndroidEntryPoint
class GoodsCommentListActivity : GoodsCommentListBaseActivity() {

    // The binding is inflated reflectively through its static inflate(LayoutInflater)
    private val mBinding: ActivityGoodsCommentListBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Null is passed as the receiver because inflate is static, and the result is cast to the
        // binding type.
        ActivityGoodsCommentListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoodsCommentListBinding
    }

    private val tabAdapter = TagAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationBarStyle(true)
        // The first read of mBinding here triggers the lazy inflation.
        setContentView(this.mBinding.root)

        // The first tag starts selected, so the highlighted tag matches page 0, which ViewPager2
        // shows first.
        val tabs = mutableListOf(TabItem("全部", true), TabItem("最热"), TabItem("有图"))
        mBinding.recyclerViewTags.adapter = tabAdapter
        tabAdapter.setNewInstance(tabs)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            val item = tabAdapter.getItem(position)
            tabAdapter.selectItem(item)
            // The tag index is used directly as the page index, so the tag order must match the
            // order in createFragment. Passing false jumps to the page without the scroll
            // animation.
            mBinding.viewPager.setCurrentItem(position, false)
        }

        intent?.getStringExtra(KEY_GOODS_ID)?.let { goodsId ->
            mBinding.viewPager.adapter = CommentPagerAdapter(goodsId, this)
        }
        // With swiping off, a tag tap is the only way to change page, which keeps the selected tag
        // and the visible page in step.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.imageButtonBack.debounceClick {
            finish()
        }
    }

    class CommentPagerAdapter(private val goodsId: String, activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

        /**
         * This count matches the three tags built in initView.
         */
        override fun getItemCount(): Int = 3

        /**
         * Example: position 0 gives type "1", position 1 gives "2" and position 2 gives "3". Any
         * other position also falls to "1".
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> CommentListFragment.newInstance(goodsId, "2")
            2 -> CommentListFragment.newInstance(goodsId, "3")
            else -> CommentListFragment.newInstance(goodsId, "1")
        }
    }

    companion object {
        private const val KEY_GOODS_ID = "KEY_GOODS_ID"

        @JvmStatic
        fun launch(context: Context, goodsId: String) {
            // The catch covers any Throwable from building the intent or starting the activity, so
            // a caller cannot tell whether the screen opened.
            try {
                val intent = Intent(context, GoodsCommentListActivity::class.java).putExtra(KEY_GOODS_ID, goodsId)
                context.startActivity(intent)
            } catch (e: Throwable) {
                // A failure to start the activity is ignored
            }
        }
    }
}
