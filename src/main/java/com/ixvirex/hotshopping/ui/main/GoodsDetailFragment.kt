package com.ixvirex.hotshopping.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GoodsDetailBinding2
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.ui.comment.GoodsCommentListActivity
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog
import com.ixvirex.hotshopping.ui.dialog.ServiceTagDialog
import com.ixvirex.hotshopping.ui.dialog.ShareDialog
import com.ixvirex.hotshopping.ui.dialog.SkuSelectDialog
import com.ixvirex.hotshopping.ui.main.adapter.GoodsDetailAdapter
import com.ixvirex.hotshopping.ui.main.adapter.TopSmoothScroller
import com.ixvirex.hotshopping.ui.view.OptionMenuPopup
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.ixvirex.hotshopping.utils.AppRouter
import com.ixvirex.hotshopping.utils.umeng.ShareProxy
import dagger.hilt.android.AndroidEntryPoint
import store.GoodsSkuStore

/**
 * One page of the goods feed: the goods at [newInstance]'s position, shown with one sku at a time.
 */
@AndroidEntryPoint
class GoodsDetailFragment : InjectableBaseFragment(R.layout.goods_detail), GoodsDetailAdapter.ActionListener {

    companion object {
        private const val ARG_POSITION = "KEY_POSITION"

        fun newInstance(position: Int) = GoodsDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }

    /**
     * Rebinds when the view is recreated; reading it outside the view's lifetime throws from
     * requireView.
     */
    private val binding by ViewBindingProperty(GoodsDetailBinding2::class.java)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<GoodsDetailViewModel>()
    private val detailAdapter = GoodsDetailAdapter()
    private var goods: GoodsDto? = null
    private var sku: GoodsSkuDto? = null
    private var options: List<OptionMenuPopup.OptionType> = emptyList()
    /**
     * Created on first use rather than at construction, when requireActivity would throw.
     */
    private val shareProxy by lazy(LazyThreadSafetyMode.NONE) { ShareProxy(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing position argument falls back to page 0.
        goods = mainViewModel.getGoodsAt(arguments?.getInt(ARG_POSITION) ?: 0)
        // The page opens on the first sku of the strip, or the first sku of all when none is exposed.
        sku = goods?.exposedSkuList?.firstOrNull() ?: goods?.goodsSku?.firstOrNull()

        detailAdapter.listener = this
        binding.goodsDetailRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.goodsDetailRecyclerView.adapter = detailAdapter

        // Kept for the option menu; opening it before the first emission passes it an empty list.
        viewModel.getOptionsData().observe(viewLifecycleOwner) { (types, items) ->
            options = types
            detailAdapter.setList(items)
        }
        // The comments come after the first build; building again takes them in.
        viewModel.getCommentItemData().observe(viewLifecycleOwner) {
            viewModel.loadDetail(goods, sku)
        }

        binding.goodsOptionMenuBtn.debounceClick { anchor ->
            OptionMenuPopup(requireContext()).apply {
                listener = object : OptionMenuPopup.OptionClickListener {
                    override fun onOptionClick(option: OptionMenuPopup.OptionType) {
                        scrollToSection(option)
                    }
                }
            }.showAtAnchor(anchor, options)
        }
        binding.goodsCommentsAnchor.debounceClick { scrollToSection(OptionMenuPopup.OptionType.OPTION_COMMENT) }
        binding.goodsParamAnchor.debounceClick { scrollToSection(OptionMenuPopup.OptionType.OPTION_PARAMS) }
        binding.goodsDetailToppingBtn.debounceClick { smoothScrollTo(0) }
        binding.goodsShareBtn.debounceClick {
            ShareDialog.newInstance().apply {
                // Reads sku when the share target is chosen, so it follows any sku picked after
                // the dialog opened.
                setShareCallback { shareProxy.shareWeb(sku?.pointLink, goods?.goodsTitle, goods?.goodsDescription, sku?.comboVideoCover, it) }
            }.showDialog(childFragmentManager)
        }
        binding.goodsBuyBtn.debounceClick {
            sku?.let { goBuySku(it) }
        }
        // A null count leaves the label as the layout sets it.
        goods?.commentNums?.let { binding.goodsCommentTagNum.text = it.toString() }

        // Without any sku the detail is still built, with a null sku.
        sku?.let { setSelectedSku(it) } ?: viewModel.loadDetail(goods, null)
    }

    /** Shows the goods with this sku. */
    fun setSelectedSku(sku: GoodsSkuDto) {
        this.sku = sku
        // indexOf gives -1 for a sku not in the list; the stored position is then left as it was.
        goods?.goodsSku?.indexOf(sku)?.let { if (it >= 0) goods?.selectSkuPosition = it }
        // A page not on screen leaves the store alone; its onResume selects the sku later.
        if (isResumed) GoodsSkuStore.select(sku)
        viewModel.loadDetail(goods, sku)
    }

    /** Only the page on screen is resumed by the feed pager: its sku is the one the store holds. */
    override fun onResume() {
        super.onResume()
        // sku is null when the goods has none.
        GoodsSkuStore.select(sku)
    }

    fun goBuySku(sku: GoodsSkuDto) {
        AppRouter.openSkuLink(requireContext(), sku, childFragmentManager)
    }

    private fun scrollToSection(option: OptionMenuPopup.OptionType) {
        val viewType = when (option) {
            // These numbers must match the item types the adapter gives each section; a section
            // absent from the data is not scrolled to.
            OptionMenuPopup.OptionType.OPTION_COMMENT -> 2
            OptionMenuPopup.OptionType.OPTION_PARAMS -> 3
            OptionMenuPopup.OptionType.OPTION_ILLUSTRATION -> 4
        }
        val position = detailAdapter.data.indexOfFirst { it.itemType == viewType }
        if (position >= 0) smoothScrollTo(position)
    }

    private fun smoothScrollTo(position: Int) {
        binding.goodsDetailRecyclerView.layoutManager?.startSmoothScroll(
            TopSmoothScroller(requireContext()).apply { targetPosition = position }
        )
    }

    override fun onSkuSelected(sku: GoodsSkuDto) {
        val goods = goods ?: return
        // A sku not in the list gives -1, coerced to 0, so the dialog opens on the first sku; a
        // null list also gives 0.
        SkuSelectDialog.newInstance(goods, goods.goodsSku?.indexOf(sku)?.coerceAtLeast(0) ?: 0)
            .showDialog(childFragmentManager)
    }

    override fun onCommentChecked(item: CommentDto, isChecked: Boolean) {
        // A comment without an id is not sent.
        item.id?.let { id ->
            mainViewModel.praiseComment(id, isChecked).observe(viewLifecycleOwner) { res ->
                res.onError { message -> showToast(message) }
            }
        }
    }

    override fun onCommentsMore() {
        goods?.id?.let { GoodsCommentListActivity.launch(requireContext(), it) }
    }

    override fun onParamsMore() {
        GoodsParamDialog.newInstance(goods).showDialog(childFragmentManager)
    }

    override fun onServiceSelected(goods: GoodsDto) {
        ServiceTagDialog.newInstance(goods).showDialog(childFragmentManager)
    }
}
