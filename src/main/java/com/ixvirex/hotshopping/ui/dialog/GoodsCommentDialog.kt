/*
 * Dialog fragment that holds the same tabbed comment layout: a tag row drives a ViewPager2 with
 * user swiping turned off. newInstance stores the goods id in the arguments, and initViews reads
 * it back under the same key to build the pager adapter. onStart sets the window height to the
 * screen height each time the dialog starts. The back button dismisses only the dialog.
 */
package com.ixvirex.hotshopping.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ScreenUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.base.BaseDialogFragment
import app.databinding.ActivityProductBinding as BottomCommentDialogBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.ui.adapter.TagAdapter
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import model.TabItem

class GoodsCommentDialog : BaseDialogFragment(R.layout.bottom_comment_dialog) {

    private var shareCallback: ((SHARE_MEDIA) -> Unit)? = null

    companion object {
        /**
         * newInstance and initViews must use this same key, or the id is never found and no pager
         * adapter is set.
         */
        private const val EXTRA_GOODS_ID = "KEY_GOODS_ID"

        fun newInstance(goodsId: String): GoodsCommentDialog {
            val bundle = Bundle()
            bundle.putString(EXTRA_GOODS_ID, goodsId)
            return GoodsCommentDialog().apply {
                arguments = bundle
            }
        }
    }

    private val mBinding: BottomCommentDialogBinding by ViewBindingProperty(BottomCommentDialogBinding::class.java)

    private val viewModel: MainViewModel by activityViewModels()

    private val tabAdapter = TagAdapter()

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when a DialogFragment's dialog and window exist, and it
        // runs again on every restart.
        setWindowLayout(height = ScreenUtils.getScreenHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // The first tag starts selected to match page 0 of the pager.
        val tabs = mutableListOf(TabItem("全部", true), TabItem("最热"), TabItem("有图"))
        mBinding.recyclerViewTags.adapter = tabAdapter
        tabAdapter.setNewInstance(tabs)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            val item = tabAdapter.getItem(position)
            tabAdapter.selectItem(item)
            // The tag position is used as the page index, so the order of the tags fixes which
            // page each tag opens.
            mBinding.viewPager.setCurrentItem(position, false)
        }

        // When the argument is missing, the pager keeps no adapter and shows nothing.
        arguments?.getString(EXTRA_GOODS_ID)?.let { goodsId ->
            mBinding.viewPager.adapter = SkuPagerAdapter(goodsId, this)
        }
        mBinding.imageButtonBack.debounceClick {
            dismiss()
        }
        // With swiping off, only tag taps move between pages.
        mBinding.viewPager.isUserInputEnabled = false
    }
}
