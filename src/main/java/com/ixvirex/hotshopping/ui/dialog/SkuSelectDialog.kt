/*
 * Bottom dialog for choosing one SKU of a GoodsDto passed in arguments, starting at a given index.
 * SkuSelectViewModel holds the selection. Adapter clicks, the initial position and SKUs sent on
 * the "SKU_IMAGE_SELECT" event bus all call selectSku. Observing selectedSku then drives showSku,
 * which updates the highlight, name, price and image. The result reaches a GoodsDetailFragment
 * parent through goBuySku when buying, or through setSelectedSku when closing or cancelling. Both
 * paths fall back to the first SKU when nothing is selected.
 */
package com.ixvirex.hotshopping.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import app.databinding.GoodsSkuBottomSheetBinding as BottomSkuSelectDialogBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.ui.ac.SkuImageActivity
import com.ixvirex.hotshopping.ui.adapter.SkuSpecAdapter
import com.ixvirex.hotshopping.ui.main.GoodsDetailFragment
import com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SkuSelectDialog : SkuSelectDialogBase(R.layout.bottom_sku_select_dialog) {
    private val skuViewModel: SkuSelectViewModel by viewModels()
    private val mBinding by ViewBindingProperty(BottomSkuSelectDialogBinding::class.java)
    /**
     * Lazy, so arguments are read on first use in onViewCreated, when they are set. The value is
     * null only when there are no arguments.
     */
    private val goodsDto: GoodsDto? by lazy {
        arguments?.getParcelable(ARG_GOODS_DTO)
    }
    /**
     * getInt yields 0 for a missing key, so this is null only when arguments themselves are null.
     */
    private val position: Int? by lazy {
        arguments?.getInt(ARG_POSITION)
    }
    private val skuAdapter = SkuSpecAdapter()

    /**
     * Back press or an outside tap ends the dialog without the close button, so the selection is
     * still handed to the parent here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitSelectedSku()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindGoods()
        observeViewModel()
    }

    private fun bindGoods() {
        goodsDto?.let { goods ->
            val skuList = goods.goodsSku
            mBinding.textViewGoodsName.text = goods.goodsTitle
            mBinding.recyclerview.adapter = skuAdapter
            // The lambda's position is the clicked row and shadows the field of the same name.
            skuAdapter.setOnItemClickListener { _, _, position ->
                goods.id?.let {
                    Analytics.logWithValue("ResumeSku", it)
                }
                skuViewModel.selectSku(skuAdapter.data[position])
            }
            skuAdapter.setList(skuList)
            // Initial selection. Position 2 selects the third SKU, and a missing position falls
            // back to the first.
            skuViewModel.selectSku(skuAdapter.data[position ?: 0])

            mBinding.btnBuy.debounceClick {
                // First, so that popping this dialog does not pop the confirm dialog the buy shows.
                dismiss()
                (parentFragment as? GoodsDetailFragment)?.let {
                    // Buying with nothing selected yet uses the first SKU in the goods list.
                    val selectedSku = skuViewModel.selectedSku.value ?: goods.goodsSku?.get(0)
                    selectedSku?.let {sku ->
                        it.goBuySku(sku)
                    }

                }
            }
            mBinding.imageButtonClose.debounceClick {
                submitSelectedSku()
                dismiss()
            }
            mBinding.imageViewSku.debounceClick {
                Analytics.log("ClickImageCover")
                // selectSkuPosition is kept current by showSku, so the image screen opens at the
                // SKU shown here.
                SkuImageActivity.start(requireContext(), goods, goods.selectSkuPosition)
            }
        }
    }

    /**
     * Hands the current SKU selection (or the first SKU) back to the goods detail page.
     */
    private fun submitSelectedSku() {
        (parentFragment as? GoodsDetailFragment)?.let {
            val selectedSku = skuViewModel.selectedSku.value ?: goodsDto?.goodsSku?.get(0)
            selectedSku?.let { sku ->
                it.setSelectedSku(sku)
            }
        }
    }

    private fun showSku(skuDto: GoodsSkuDto) {
        // indexOf compares with equals. A SKU not in the list (-1) or a null list both give index
        // 0, so the first row is highlighted.
        val index = goodsDto?.goodsSku?.indexOf(skuDto)?.let { if (it < 0) 0 else it } ?: 0
        // Stored on the goods object so the image button can pass the current position.
        goodsDto?.selectSkuPosition = index
        skuAdapter.selectPosition(index)
        goodsDto?.goodsSku?.getOrNull(index)?.let {
            mBinding.textViewSkuName.text = it.specDesc
            mBinding.textViewPriceValue.text = "${it.price}"
            GlideImageLoader.loadImage(
                requireContext(), it.comboVideoCover, mBinding.imageViewSku, R.mipmap.sku_default
            )
        }
    }

    private fun observeViewModel() {
        skuViewModel.selectedSku.observe(viewLifecycleOwner) {
            showSku(it)
        }
        // Only SKUs found in this goods' own list are accepted, so events for other goods change
        // nothing.
        LiveEventBus.get<GoodsSkuDto>("SKU_IMAGE_SELECT").observe(viewLifecycleOwner) { skuDto ->
            goodsDto?.goodsSku?.let { list ->
                if (list.contains(skuDto)) {
                    skuViewModel.selectSku(skuDto)
                }
            }
        }
    }

    companion object {
        const val ARG_GOODS_DTO = "KEY_GOODS_DTO"
        const val ARG_POSITION = "KEY_POSITION"
        /**
         * The position is stored as the initial SKU index, which bindGoods reads back for the
         * first selection.
         */
        fun newInstance(dto: GoodsDto,position: Int): SkuSelectDialog {
            val args = Bundle()
            args.putParcelable(ARG_GOODS_DTO, dto)
            args.putInt(ARG_POSITION, position)
            return SkuSelectDialog().apply {
                arguments = args
            }
        }
    }
}
