package com.ixvirex.hotshopping.ui.ac

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.feedPage
import com.ixvirex.hotshopping.settle
import com.ixvirex.hotshopping.ui.view.viewpager.BannerPagerAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import shopstub.ReportCollector
import shopstub.ShopServer

/** The goods feed as MainActivity loads it from the shop: first page, next page near the end, a failed later page. */
@RunWith(AppTestRunner::class)
class MainFeedTest {

    companion object {
        private val shop = ShopServer()
        private val collector = ReportCollector()

        /** Each test's App reads shop.api.url when it starts. */
        private fun openShop() {
            shop.start()
            // shop.api.url is set again on every start, so it always names the running server.
            System.setProperty("shop.api.url", shop.baseUrl)
        }

        @BeforeClass
        @JvmStatic
        fun startServers() {
            openShop()
            collector.start()
            System.setProperty("shop.report.url", collector.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            shop.stop()
            collector.stop()
            // Cleared so later test classes do not inherit these URLs.
            listOf("shop.api.url", "shop.report.url").forEach { System.clearProperty(it) }
        }
    }

    private lateinit var main: MainActivity
    private val pager get() = main.findViewById<View>(R.id.viewPagerV)
    private val pages get() = (pager as ViewGroup).getChildAt(0) as ViewPager2
    /**
     * Counted through getRealCount. The checks expect 20 after the first page and 25 after the
     * second.
     */
    private val goods get() = (pages.adapter as BannerPagerAdapter<*>).getRealCount()

    /** MainActivity with its first page from the shop. */
    private fun openFeed() {
        main = feedPage().first
        // The first page holds 20 goods.
        settle { goods.takeIf { it == 20 } }
        assertTrue(pager.isShown)
        assertFalse(main.findViewById<View>(R.id.loadingLayout).isShown)
    }

    @After
    fun reopenShop() {
        // One test stops the shop. Restarting after each test gives the next App a running server
        // at the current property.
        shop.stop()
        openShop()
    }

    @Test
    fun nextPageLoadsNearTheEndOfTheFeed() {
        openFeed()
        // Position 16 of 20 is close enough to the end to ask for page 2, which adds 5: 20 + 5 =
        // 25.
        pages.setCurrentItem(16, false)
        settle { goods.takeIf { it == 25 } }
    }

    @Test
    fun aFailedLaterPageKeepsTheGoodsWithAToast() {
        openFeed()
        // With the shop down, the page 2 request fails.
        shop.stop()
        pages.setCurrentItem(16, false)
        // Page 2 loads behind the goods: no full-screen loading block.
        assertFalse(main.findViewById<View>(R.id.loadingLayout).isShown)
        settle { ShadowToast.getTextOfLatestToast() }
        assertTrue(pager.isShown)
        assertFalse(main.findViewById<View>(R.id.errorLayout).isShown)
        // The 20 goods already loaded stay in place.
        assertEquals(20, goods)
    }
}
