package com.ixvirex.hotshopping.ui.main

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CompareDialogBinding
import app.databinding.GoodsDetailHeaderBinding
import app.databinding.GoodsInfoBinding
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.appModuleDataManager
import com.ixvirex.hotshopping.data.await
import com.ixvirex.hotshopping.feedPage
import com.ixvirex.hotshopping.settle
import com.ixvirex.hotshopping.startShop
import com.ixvirex.hotshopping.stopShop
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.ac.SkuImageActivity
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog
import com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog
import com.ixvirex.hotshopping.ui.dialog.ServiceTagDialog
import com.ixvirex.hotshopping.ui.dialog.SkuSelectDialog
import com.ixvirex.hotshopping.ui.view.OptionMenuPopup.OptionType
import com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel
import com.ixvirex.hotshopping.ui.viewmodel.MainViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import data.DataManager
import model.GoodsDetailItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import p1.DetailRow
import shop.adapter.DetailRowAdapter
import shopstub.ReportCollector
import shopstub.ShopServer
import java.time.Duration
import java.util.Locale

@RunWith(AppTestRunner::class)
class GoodsDetailRulesTest {

    companion object {
        // One shop for the class, set before each test's App starts: the app's own DataManager uses it too.
        private val shop = ShopServer()
        private val collector = ReportCollector()

        @BeforeClass
        @JvmStatic
        fun startServers() = startShop(shop, collector)

        @AfterClass
        @JvmStatic
        fun stopServers() = stopShop(shop, collector)
    }

    /**
     * Built the same way as the app's module, against this class's shop and collector.
     */
    private val dm: DataManager =
        appModuleDataManager(RuntimeEnvironment.getApplication(), shop.baseUrl, collector.baseUrl)

    /** The goods feed as the main screen loads it (goods 1001 has six comments, 1003 none). */
    private fun goodsFeed(): MainViewModel =
        MainViewModel(dm, SavedStateHandle()).also { await(it.fetchGoodsPage(1)) }

    private fun types(items: List<GoodsDetailItem>) = items.map { it.itemType }

    @Test
    fun detailItemsTakeCommentsAndIllustrationsWhenThereAreSome() {
        // goodsFeed waits for page 1, so getGoodsAt can be read right away.
        val goods = goodsFeed().getGoodsAt(0)!!
        val sku = goods.exposedSkuList.first()
        val vm = GoodsDetailViewModel(dm, SavedStateHandle())

        vm.loadDetail(goods, sku)
        // The comments are still on their way: header, params, one entry per illustration.
        val (firstOptions, firstItems) = vm.getOptionsData().value!!
        // Types: 1 header, 3 params, 4 for each of two illustrations. The comment item, type 2, is
        // not there yet.
        assertEquals(listOf(1, 3, 4, 4), types(firstItems))
        assertEquals(listOf(OptionType.OPTION_PARAMS, OptionType.OPTION_ILLUSTRATION), firstOptions)

        // Two comments come with the detail, while commentCount gives the total of six.
        val comments = await(vm.getCommentItemData()).commentsInfo!!
        assertEquals(2, comments.comments.size)
        assertEquals(6L, comments.commentCount)
        // With the comments now in the view model, a second load puts the comment option ahead of
        // the others.
        vm.loadDetail(goods, sku)
        val (options, items) = vm.getOptionsData().value!!
        assertEquals(listOf(OptionType.OPTION_COMMENT, OptionType.OPTION_PARAMS, OptionType.OPTION_ILLUSTRATION), options)
        // Illustration items keep comboImgList's order.
        assertEquals(sku.comboImgList, items.mapNotNull { it.illustrationInfo?.url })
    }

    @Test
    fun detailItemsWithoutCommentsOrIllustrations() {
        val goods = goodsFeed().getGoodsAt(2)!!
        // comboImgList is nulled on a copy, so the illustration items and option drop out. Goods
        // 1003 has no comments either.
        val sku = goods.exposedSkuList.first().copy(comboImgList = null)
        val vm = GoodsDetailViewModel(dm, SavedStateHandle())

        vm.loadDetail(goods, sku)
        val (options, items) = vm.getOptionsData().value!!
        // Only the header (1) and params (3) remain.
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
        assertEquals(0, first.mainSkuIndex)
        // The first strip sku has no activity.
        assertNull(first.mainSku.goodsSkuActivity)

        vm.loadDetail(goods, goods.exposedSkuList[1])
        val second = vm.getOptionsData().value!!.second[0].goodsBasicInfo!!
        assertEquals(1, second.mainSkuIndex)
        // Only a range is checked, since the time left shrinks while the test runs.
        val left = second.mainSku.goodsSkuActivity!!.second
        assertTrue(left in 2000..86_400_000)
    }

    @Test
    fun detailPageShowsItsSectionsWithTheParamsListsFilled() {
        val page = openPage()
        // Five items: header, comments, params and two illustrations. Each position is scrolled to
        // before its holder is read, because RecyclerView only holds holders for rows it has laid
        // out.
        val list = settle { page.view?.findViewById<RecyclerView>(R.id.goods_detail_recycler_view)?.takeIf { it.adapter?.itemCount == 5 } }
        // Header, comments (they come after the first build), params, two illustrations.
        val holders = (0 until 5).map { i -> list.scrollToPosition(i); settle { list.findViewHolderForAdapterPosition(i) } }
        assertEquals(listOf(1, 2, 3, 4, 4), holders.map { it.itemViewType })
        // The page opens on 8+256, which has no video.
        val header = GoodsDetailHeaderBinding.bind(holders[0].itemView)
        assertEquals(View.GONE, header.goodsCoverVideoPlay.visibility)
        // Its cover is the image the shop served (cover.png, one steel blue), not the error placeholder.
        assertEquals(Color.rgb(70, 130, 180), settle { (header.goodsCoverImage.drawable as? BitmapDrawable)?.bitmap }.getPixel(0, 0))
        val info = GoodsInfoBinding.bind(holders[2].itemView)
        assertEquals(listOf("参数", "基本属性", "机身属性"), listOf(info.goodsInfoHead, info.basicInfoHead, info.deviceInfoHead).map { it.text.toString() })
        // Row counts of the three params lists: 3, 10 and 5.
        assertEquals(listOf(3, 10, 5), listOf(info.goodsInfoList, info.basicInfoList, info.deviceInfoList).map { it.childCount })
    }

    @Test
    fun skuPickerShowsThePickedSkuOnThePageAndBuysThroughTheConfirmDialog() {
        val page = openPage()
        // 8+128 has an activity and a video: its price is white on the activity background.
        var header = pick(page, 1)
        // The price is written to two decimals and ends with a space.
        assertEquals("\uffe51999.00 ", header.goodsPrice.text.toString())
        assertEquals(Color.WHITE, header.goodsPrice.currentTextColor)
        // With an activity, the price sits inside the activity container.
        assertSame(header.goodsPriceActivity, header.goodsPrice.parent)
        assertEquals(View.VISIBLE, header.goodsCoverVideoPlay.visibility)
        // 12+256 is only in the picker's list (not in the strip); it has no video.
        header = pick(page, 0, row = 2)
        assertEquals("\uffe52599.00 ", header.goodsPrice.text.toString())
        assertEquals(View.GONE, header.goodsCoverVideoPlay.visibility)
        // Rebinding the header keeps one divider decoration on each of its grids.
        assertEquals(listOf(1, 1), listOf(header.goodsExternalSku, header.goodsOutstandingParams).map { it.itemDecorationCount })

        openPicker(page, 0).findViewById<View>(R.id.btnBuy).performClick()
        val confirm = shown<ConfirmJumpDialog>(page)
        // Half a second of main-looper time lets the dialog bind its text.
        idle()
        assertEquals("即将离开热购，打开“浏览器”", confirm.findViewById<TextView>(R.id.textViewContent).text.toString())
        assertTrue(confirm.isAttachedToWindow)
        assertTrue(page.childFragmentManager.fragments.none { it is SkuSelectDialog })
    }

    @Test
    fun pagePriceIsWrittenWithADotUnderACommaLocale() {
        val saved = Locale.getDefault()
        // Germany's locale writes decimals with a comma. The page price must still read 2299.00
        // with a dot.
        Locale.setDefault(Locale.GERMANY)
        try {
            val page = openPage()
            val price = settle { page.view?.findViewById<TextView>(R.id.goods_price)?.takeIf { it.text.isNotEmpty() } }
            assertEquals("\uffe52299.00 ", price.text.toString())
        } finally {
            // Restored in finally, so other tests keep the default locale.
            Locale.setDefault(saved)
        }
    }

    @Test
    fun skuImageScreenHandsTheShownSkuBackToThePicker() {
        val picker = openPicker(openPage(), 0)
        picker.findViewById<View>(R.id.imageViewSku).performClick()
        // The image tap starts SkuImageActivity from the main activity, built here from that
        // intent.
        val screen = Robolectric.buildActivity(SkuImageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Index 2 of three images is the third, shown as 3/3.
        screen.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        assertEquals("3/3", screen.findViewById<TextView>(R.id.textView_title).text.toString())
        // Finishing the screen hands its shown sku back to the picker, whose name then changes.
        screen.finish()
        idle()
        assertEquals("12G+256G 白色", picker.findViewById<TextView>(R.id.textViewSKuName).text.toString())
    }

    @Test
    fun serviceSheetListsTheGoodsServices() {
        val page = openPage()
        settle { page.view?.findViewById<View>(R.id.goods_service_container) }.performClick()
        val rows = shown<ServiceTagDialog>(page).findViewById<RecyclerView>(R.id.recyclerView)
        // Goods 1001 lists two services.
        assertEquals(2, settle { rows.childCount.takeIf { it > 0 } })
    }

    @Test
    fun paramsTableSetsTheSelectedSkuAgainstThisDevice() {
        val page = openPage()
        // The user taps the params entry in the page's header.
        settle { page.view?.findViewById<View>(R.id.goods_params_container) }.performClick()
        val dialog = CompareDialogBinding.bind(shown<GoodsParamDialog>(page))
        idle()
        // Rows in the three lists: 3, 5 and 7.
        assertEquals(listOf(3, 5, 7), listOf(dialog.rv1, dialog.rv2, dialog.rvCompare).map { it.childCount })

        val rows: List<DetailRow> = (dialog.rvCompare.adapter as DetailRowAdapter).data
        val feed = ViewModelProvider(main)[MainViewModel::class.java]
        // In the full sku list the opened sku is at index 1, not 0.
        val sku = feed.getGoodsAt(0)!!.goodsSku!![1]
        val device = feed.deviceInfo.value!!
        // The page opens on the first sku of its strip (8+256), set against this device's own storage and core count.
        val storage = rows.first { it.title == "设备存储" }
        // Order: the sku's value, this device's value, then the unit.
        assertEquals(listOf("256", device.storage, "G"), listOf(storage.value, storage.deviceValue, storage.unit))
        val cores = rows.first { it.title == "CPU核心数" }
        assertEquals(listOf(sku.cpuCores, device.cpuCores), listOf(cores.value, cores.deviceValue))
    }

    @Test
    fun mediaScreenMuteTogglesTheSoundAndItsIcon() {
        val page = openPage()
        pick(page, 1).goodsCoverImage.performClick()
        val media = Robolectric.buildActivity(GoodsMainMediaActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val mute = settle { media.findViewById<CheckBox>(R.id.substitute_fullscreen) }
        // The icon is read from the drawable the checkbox currently shows.
        fun icon() = shadowOf(mute.buttonDrawable!!.current).createdFromResId
        // Checked is audible (the unmuted icon), unchecked is muted; the sound starts on.
        assertFalse(GSYVideoManager.instance().isNeedMute)
        assertEquals(R.mipmap.ic_mute_off, icon())
        mute.performClick()
        assertTrue(GSYVideoManager.instance().isNeedMute)
        assertEquals(R.mipmap.ic_mute_on, icon())
        mute.performClick()
        assertFalse(GSYVideoManager.instance().isNeedMute)
        assertEquals(R.mipmap.ic_mute_off, icon())
    }

    private lateinit var main: MainActivity

    /** MainActivity's first goods page (1001, opened on 8+256 of its strip 8+256, 8+128). */
    private fun openPage(): GoodsDetailFragment = feedPage().also { main = it.first }.second

    /**
     * Waits for exactly one T whose view is attached to a window; a dialog still being added does
     * not count.
     */
    private inline fun <reified T : Fragment> shown(page: Fragment): View =
        settle { page.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.view?.takeIf { it.isAttachedToWindow } }

    /** Taps the page's strip sku at [strip]: the sku picker opens on it. */
    private fun openPicker(page: GoodsDetailFragment, strip: Int): View {
        // The strip holder is waited for, since it may not be bound yet.
        settle { page.view?.findViewById<RecyclerView>(R.id.goods_external_sku)?.findViewHolderForAdapterPosition(strip) }.itemView.performClick()
        return shown<SkuSelectDialog>(page)
    }

    /** Picks the picker's sku at [row] (or the one it opened on) and closes it; gives the page's header once it shows that sku. */
    private fun pick(page: GoodsDetailFragment, strip: Int, row: Int? = null): GoodsDetailHeaderBinding {
        val picker = openPicker(page, strip)
        val price = picker.findViewById<TextView>(R.id.textViewPriceValue)
        // With no row, the picker keeps the sku it opened on.
        row?.let { settle { picker.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(it) }.itemView.performClick() }
        // The picker's price is plain digits, parsed so the page price can be matched to it.
        val picked = price.text.toString().toDouble()
        picker.findViewById<View>(R.id.imageButtonClose).performClick()
        // The header rebinds asynchronously. The wait ends once the page price starts with the
        // picked price at two decimals, formatted in the default locale.
        return settle {
            page.view?.findViewById<View>(R.id.goods_price_activity)?.let { GoodsDetailHeaderBinding.bind(it.parent as View) }
                ?.takeIf { it.goodsPrice.text.startsWith("\uffe5%.2f".format(picked)) }
        }
    }

    /**
     * Half a second of main-looper time, enough for the dialogs and screens here to settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
