package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.data.appModuleDataManager
import com.ixvirex.hotshopping.data.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shopstub.ReportCollector
import shopstub.ShopServer

@RunWith(AppTestRunner::class)
class MainViewModelTest {

    private val shop = ShopServer().apply { start() }
    private val collector = ReportCollector().apply { start() }

    @After
    fun tearDown() {
        shop.stop()
        collector.stop()
    }

    @Test
    fun goodsPagesAddUpInTheViewModel() {
        val dm = appModuleDataManager(RuntimeEnvironment.getApplication(), shop.baseUrl, collector.baseUrl)
        val vm = MainViewModel(dm, SavedStateHandle())
        val first = await(vm.fetchGoodsPage(1))
        assertTrue(first.data!!.hasMore())
        assertEquals(20, vm.goodsCount)
        val second = await(vm.fetchGoodsPage(2))
        assertFalse(second.data!!.hasMore())
        assertEquals(25, vm.goodsCount)
        assertEquals("1025", vm.getGoodsAt(24)!!.id)
        assertNull(vm.getGoodsAt(25))
        // Each page is stamped on arrival, which starts the sku activity countdown.
        assertTrue(vm.getGoodsAt(0)!!.goodsSku!![0].goodsSkuActivity!!.second > 0)
    }
}
