/*
 * Shows a goods item's parameters in a dialog anchored to the bottom of the screen, in three
 * lists: basic info, body measurements, and specs set beside the current device's. newInstance
 * puts the GoodsDto into the arguments bundle, onViewCreated reads it back, attaches the three
 * adapters and then calls bindGoodsParams, which fills them from the selected SKU. The device
 * column reads the deviceInfo held by the MainViewModel that is shared with the host activity.
 */
package com.ixvirex.hotshopping.ui.dialog

import shop.adapter.DetailRowAdapter
import shop.adapter.PriceListAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ScreenUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import app.databinding.CompareDialogBinding as DialogGoodsParamBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.ui.view.ItemSpacing
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import param.ParamItem
import param.SpecItem

@AndroidEntryPoint
class GoodsParamDialog: GoodsParamDialogBase(R.layout.compare_dialog) {
    companion object GoodsParamDialogFactory {
        private const val GOODS_KEY = "KEY_GOODS"
        /**
         * A null dto is accepted, and then bindGoodsParams does nothing, so all three lists stay
         * empty.
         */
        fun newInstance(dto: GoodsDto?) = GoodsParamDialog().apply {
            arguments = Bundle().apply {
                putParcelable(GOODS_KEY, dto)
            }
        }
    }

    /**
     * deviceInfo is read once in bindGoodsParams and not observed, so a later change does not
     * refresh the spec list.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    private val binding by ViewBindingProperty(DialogGoodsParamBinding::class.java)
    private val basicInfoAdapter = PriceListAdapter()
    private val bodyInfoAdapter = PriceListAdapter()
    private val specAdapter = DetailRowAdapter()
    private var goods: GoodsDto? = null

    override fun onStart() {
        super.onStart()
        // Height is 558/720 of the value from ScreenUtils.getScreenHeight(); for 1440 that gives 1116. Set in onStart
        // so it applies once the dialog window exists.
        setupWindow(Gravity.BOTTOM, windowHeight = ScreenUtils.getScreenHeight() * 558 / 720)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before bindGoodsParams, which reads this field rather than the arguments.
        goods = arguments?.getParcelable(GOODS_KEY)

        binding.rv1.adapter = basicInfoAdapter

        binding.rv2.adapter = bodyInfoAdapter

        binding.rvCompare.run {
            addItemDecoration(ItemSpacing(requireContext(), 1))
            adapter = specAdapter
        }

        binding.imageButtonClose.debounceClick { dismiss() }

        bindGoodsParams()
    }

    private fun bindGoodsParams() {
        // A null selectSkuPosition falls back to the first SKU; a position outside goodsSku is not
        // checked here and must be valid.
        goods?.goodsSku?.get(goods?.selectSkuPosition?:0)?.apply {
            val firstList = mutableListOf<ParamItem>()
            firstList.add(ParamItem("手机型号", model))
            // Brand comes from the goods itself, while every other value in these lists comes from
            // the selected SKU.
            firstList.add(ParamItem("品牌", goods?.brand))
            firstList.add(ParamItem("上市时间", timeToMarket))
            basicInfoAdapter.setList(firstList)

            val secondList = mutableListOf<ParamItem>()
            secondList.add(ParamItem("机身厚度", thickness, "mm"))
            secondList.add(ParamItem("机身长度", length, "mm"))
            secondList.add(ParamItem("机身宽度", width, "mm"))
            secondList.add(ParamItem("机身重量", weight, "g"))
            secondList.add(ParamItem("机身材质", deviceTexture))
            bodyInfoAdapter.setList(secondList)

            val thirdList = mutableListOf<SpecItem>()

            // This is a snapshot: if deviceInfo has no value yet, every device-side value is null.
            val deviceInfo = viewModel.deviceInfo.value

            thirdList.add(SpecItem("主屏幕尺寸",  screenSize, deviceInfo?.screenSize, "英寸"))
            thirdList.add(SpecItem("屏幕材质类型", screenTexture, deviceInfo?.screenTexture))
            thirdList.add(SpecItem("屏幕刷新率", refreshRate, deviceInfo?.refreshRate, "Hz"))
            thirdList.add(SpecItem("后置摄像头", backMainPixels, deviceInfo?.backMainPixels, "万像素"))
            // Only the device's cpuCores is converted with toString; the other device fields are
            // passed through unchanged.
            thirdList.add(SpecItem("CPU核心数", cpuCores, deviceInfo?.cpuCores?.toString(), "核"))
            thirdList.add(SpecItem("设备运存", ram, deviceInfo?.ram, "G"))
            thirdList.add(SpecItem("设备存储", storage, deviceInfo?.storage, "G"))

            // Each setList call hands its adapter a freshly built list, so binding again rebuilds
            // all three lists.
            specAdapter.setList(thirdList)
        }
    }
}
