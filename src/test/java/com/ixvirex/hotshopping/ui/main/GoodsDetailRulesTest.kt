package com.ixvirex.hotshopping.ui.main

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.databinding.CompareDialogBinding
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.appModuleDataManager
import com.ixvirex.hotshopping.data.await
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog
import com.ixvirex.hotshopping.ui.view.OptionMenuPopup.OptionType
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import data.DataManager
import model.GoodsDetailItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import p1.DetailRow
import shop.adapter.DetailRowAdapter
import shopstub.ReportCollector
import shopstub.ShopServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoodsDetailRulesTest {

    companion object {
        // One shop for the class, set before each test's App starts: the app's own DataManager uses it too.
        private val shop = ShopServer()
        private val collector = ReportCollector()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            shop.start()
            collector.start()
            System.setProperty("shop.api.url", shop.baseUrl)
            System.setProperty("shop.report.url", collector.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            shop.stop()
            collector.stop()
            listOf("shop.api.url", "shop.report.url").forEach { System.clearProperty(it) }
        }
    }

    private val dm: DataManager =
        appModuleDataManager(RuntimeEnvironment.getApplication(), shop.baseUrl, collector.baseUrl)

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
    fun paramsTableSetsTheSelectedSkuAgainstThisDevice() {
        // Frames come only as the clock moves, so the endless loading animation cannot hold the looper.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = settle { main.supportFragmentManager.fragments.filterIsInstance<GoodsDetailFragment>().firstOrNull { it.isResumed } }
        // The user taps the params entry in the page's header.
        settle { page.view?.findViewById<View>(R.id.goods_params_container) }.performClick()
        val dialog = settle { page.childFragmentManager.fragments.filterIsInstance<GoodsParamDialog>().singleOrNull()?.view }

        val rows: List<DetailRow> = (CompareDialogBinding.bind(dialog).rvCompare.adapter as DetailRowAdapter).data
        val feed = ViewModelProvider(main)[MainViewModel::class.java]
        val sku = feed.getGoodsAt(0)!!.goodsSku!![1]
        val device = feed.deviceInfo.value!!
        // The page opens on the first sku of its strip (8+256), set against this device's own storage and core count.
        val storage = rows.first { it.title == "设备存储" }
        assertEquals(listOf("256", device.storage, "G"), listOf(storage.value, storage.deviceValue, storage.unit))
        val cores = rows.first { it.title == "CPU核心数" }
        assertEquals(listOf(sku.cpuCores, device.cpuCores), listOf(cores.value, cores.deviceValue))
        assertEquals(7, rows.size)
    }

    /** Runs the main looper while the shop's answers come back, until [found] gives something. */
    private fun <T> settle(found: () -> T?): T {
        repeat(100) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return found()!!
    }
}
