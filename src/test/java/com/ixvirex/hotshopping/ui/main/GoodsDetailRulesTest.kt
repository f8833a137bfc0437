package com.ixvirex.hotshopping.ui.main

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.CompareDialogBinding
import com.ixvirex.hotshopping.data.appModuleDataManager
import com.ixvirex.hotshopping.data.await
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog
import com.ixvirex.hotshopping.ui.dialog.HiltDialogInjectorE
import com.ixvirex.hotshopping.ui.view.OptionMenuPopup.OptionType
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import data.DataManager
import model.GoodsDetailItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import p1.DetailRow
import shop.adapter.DetailRowAdapter
import shopstub.ReportCollector
import shopstub.ShopServer

@RunWith(RobolectricTestRunner::class)
class GoodsDetailRulesTest {

    private val shop = ShopServer().apply { start() }
    private val collector = ReportCollector().apply { start() }
    private val dm: DataManager =
        appModuleDataManager(RuntimeEnvironment.getApplication(), shop.baseUrl, collector.baseUrl)

    @After
    fun tearDown() {
        shop.stop()
        collector.stop()
    }

    /** The goods feed as the main screen loads it (goods 1001 has six comments, 1003 none). */
    private fun goodsFeed(): MainViewModel =
        MainViewModel(dm, SavedStateHandle()).also { await(it.fetchGoodsPage(1)) }

    private fun types(items: List<GoodsDetailItem>) = items.map { it.itemType }

    @Test
    fun detailItemsTakeCommentsAndIllustrationsWhenThereAreSome() {
        val goods = goodsFeed().getGoodsAt(0)!!
        val sku = goods.exposedSkuList.first()
        val vm = GoodsDetailViewModel(dm, SavedStateHandle())

        vm.loadDetail(goods, sku)
        // The comments are still on their way: header, params, one entry per illustration.
        val (firstOptions, firstItems) = vm.getOptionsData().value!!
        assertEquals(listOf(1, 3, 4, 4), types(firstItems))
        assertEquals(listOf(OptionType.OPTION_PARAMS, OptionType.OPTION_ILLUSTRATION), firstOptions)

        val comments = await(vm.getCommentItemData()).commentsInfo!!
        assertEquals(2, comments.comments.size)
        assertEquals(6L, comments.commentCount)
        vm.loadDetail(goods, sku)
        val (options, items) = vm.getOptionsData().value!!
        assertEquals(listOf(1, 2, 3, 4, 4), types(items))
        assertEquals(listOf(OptionType.OPTION_COMMENT, OptionType.OPTION_PARAMS, OptionType.OPTION_ILLUSTRATION), options)
        assertEquals(sku.comboImgList, items.mapNotNull { it.illustrationInfo?.url })
    }

    @Test
    fun detailItemsWithoutCommentsOrIllustrations() {
        val goods = goodsFeed().getGoodsAt(2)!!
        val sku = goods.exposedSkuList.first().copy(comboImgList = null)
        val vm = GoodsDetailViewModel(dm, SavedStateHandle())

        vm.loadDetail(goods, sku)
        val (options, items) = vm.getOptionsData().value!!
        assertEquals(listOf(1, 3), types(items))
        assertEquals(listOf(OptionType.OPTION_PARAMS), options)
        // Basic params, attributes and body values go to their own lists, skipping empty fields.
        val info = items[1].goodsInfo!!
        assertEquals("手机型号", info.goodsInfoItems.first().name)
        assertTrue(info.basicInfoItems.any { it.name == "CPU核心数" && it.unit == "核" })
        assertTrue(info.deviceInfoItems.any { it.name == "机身厚度" && it.unit == "mm" })
    }

    @Test
    fun headerMarksTheShownSkuAndCountsDownItsActivity() {
        val goods = goodsFeed().getGoodsAt(0)!!
        // The strip shows the default skus in their default order; the page opens on the first.
        assertEquals(listOf("8+256", "8+128"), goods.exposedSkuList.map { it.externalSkuTitle })
        val vm = GoodsDetailViewModel(dm, SavedStateHandle())

        vm.loadDetail(goods, goods.exposedSkuList[0])
        val first = vm.getOptionsData().value!!.second[0].goodsBasicInfo!!
        assertEquals(0, first.skuCount)
        assertNull(first.mainSku.goodsSkuActivity)

        vm.loadDetail(goods, goods.exposedSkuList[1])
        val second = vm.getOptionsData().value!!.second[0].goodsBasicInfo!!
        assertEquals(1, second.skuCount)
        val left = second.mainSku.goodsSkuActivity!!.second
        assertTrue(left in 2000..86_400_000)
    }

    @Test
    @Config(application = HiltApp::class)
    fun paramsTableSetsTheSelectedSkuAgainstThisDevice() {
        val feed = goodsFeed()
        val goods: GoodsDto = feed.getGoodsAt(0)!!
        goods.selectSkuPosition = 1
        val host = Robolectric.buildActivity(HiltHost::class.java).setup().get()
        host.feed = feed

        GoodsParamDialog.newInstance(goods).showDialog(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.supportFragmentManager.fragments.filterIsInstance<GoodsParamDialog>().single()
        val rows: List<DetailRow> =
            (CompareDialogBinding.bind(dialog.requireView()).rvCompare.adapter as DetailRowAdapter).data
        val sku = goods.goodsSku!![1]
        val device = feed.deviceInfo.value!!
        // The selected sku (8+256) is set against this device's own storage and core count.
        val storage = rows.first { it.title == "设备存储" }
        assertEquals(listOf("256", device.storage, "G"), listOf(storage.value, storage.deviceValue, storage.unit))
        val cores = rows.first { it.title == "CPU核心数" }
        assertEquals(listOf(sku.cpuCores, device.cpuCores), listOf(cores.value, cores.deviceValue))
        assertEquals(7, rows.size)
    }

    /** The application as Hilt's fragment bases ask it: the default getContext behaviour. */
    class HiltApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** An activity standing where the app's Hilt activity would, handing its dialogs a component that injects nothing. */
    class HiltHost : FragmentActivity(), GeneratedComponentManager<Any> {
        lateinit var feed: MainViewModel

        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, HiltDialogInjectorE, GeneratedComponent {
                    override fun inject(dialog: GoodsParamDialog) {}
                }
            }
        }

        override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = feed as T
            }
    }
}
