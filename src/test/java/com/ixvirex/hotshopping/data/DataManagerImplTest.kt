package com.ixvirex.hotshopping.data

import android.os.Build
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.request.Active
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import com.ixvirex.hotshopping.data.source.remote.request.ReportReq
import com.ixvirex.hotshopping.data.source.remote.safeApiCall
import com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel
import data.DataManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopstub.ReportCollector
import shopstub.ShopServer
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class DataManagerImplTest {

    private val shop = ShopServer()
    private val collector = ReportCollector()
    private lateinit var dm: DataManager

    @Before
    fun setUp() {
        // Fresh servers for each test, so stored state such as praise counts does not carry over
        // between tests.
        shop.start()
        collector.start()
        dm = appModuleDataManager(RuntimeEnvironment.getApplication(), shop.baseUrl, collector.baseUrl)
    }

    @After
    fun tearDown() {
        shop.stop()
        collector.stop()
    }

    @Test
    fun goodsComePageByPageWithTheDeviceHeaders() = runBlocking {
        dm.setOaid("oaid-123")
        dm.setChipId("chip-456")
        val first = dm.fetchGoods(1, 20)
        assertTrue(first.isSuccess)
        // Page 1 holds 20 goods and page 2 holds 1021 to 1025, so the shop has 25 goods and only
        // page 1 has more.
        assertEquals(20, first.data!!.list.size)
        assertEquals(true, first.data!!.hasMore)
        val second = dm.fetchGoods(2, 20)
        assertEquals(listOf("1021", "1022", "1023", "1024", "1025"), second.data!!.list.map { it.id })
        assertFalse(second.data!!.hasMore())
        // Each goods keeps its sku list, with the defaults the pager shows first.
        assertEquals(listOf("8G+256G 黑色", "8G+128G 黑色"), first.data!!.list[0].exposedSkuList.map { it.specDesc })
        // The last request is the page 2 fetch, so the device ids set once are still sent on later
        // calls.
        val headers = shop.received.last().headers
        assertEquals("oaid-123", headers["x-device-id"])
        assertEquals("chip-456", headers["x-chip-id"])
        assertEquals(Build.BRAND, headers["x-brand-name"])
        assertNotNull(headers["x-sign"])
    }

    @Test
    fun commentsFollowTheirType() = runBlocking {
        val all = dm.fetchComments("1001", 1, "1").data!!
        assertEquals(listOf("5001", "5002", "5003", "5004"), all.list.map { it.id })
        assertTrue(all.hasMore())
        assertEquals(listOf("5005", "5006"), dm.fetchComments("1001", 2, "1").data!!.list.map { it.id })
        assertEquals("5002", dm.fetchComments("1001", 1, "2").data!!.list.first().id)
        val withImages = dm.fetchComments("1001", 1, "3").data!!.list
        assertEquals(listOf("5001", "5003", "5005"), withImages.map { it.id })
        val video = withImages[1].imageUrlList!!.single().convertPlayableVideo()
        // The video path comes back resolved against the shop's base URL.
        assertEquals(shop.baseUrl + "static/c5003.mp4", video!!.urlVideo)
    }

    @Test
    fun praiseChangesTheStoredCountAndLikedState() = runBlocking {
        // Type 1 adds one praise and type 2 takes one away: 3 after adding, back to 2 after
        // removing.
        assertTrue(dm.postPraise(PraiseBodyReq(5004, 1, 1)).isSuccess)
        assertEquals(3L, shop.comment("5004")!!["praiseNum"].asLong)
        val seen = dm.fetchComments("1001", 1, "1").data!!.list.first { it.id == "5004" }
        assertEquals(true, seen.hasPraise)
        dm.postPraise(PraiseBodyReq(5004, 1, 2))
        assertEquals(2L, shop.comment("5004")!!["praiseNum"].asLong)
        assertFalse(shop.comment("5004")!!["hasPraise"].asBoolean)
    }

    @Test
    fun aReportReachesTheCollectorWithTheDeviceFields() {
        dm.setOaid("oaid-123")
        val vm = ReportViewModel(dm, SavedStateHandle())
        // The result arrives through LiveData, so await has to run the main looper.
        val answer = await(vm.submitReport(ReportReq(active = Active("ResumeLaunchPage", "ResumeLaunchPage", "1001"))))
        assertTrue((answer as ApiResponse<*>).isSuccess)
        // Each report is a pair whose second part is the JSON body the collector received.
        val report = collector.reports.single().second
        assertEquals("1001", report["active"].asJsonObject["goodsId"].asString)
        val base = report["base"].asJsonObject
        assertEquals("oaid-123", base["deviceId"].asString)
        assertEquals(Build.BRAND, base["brand"].asString)
        assertEquals(RuntimeEnvironment.getApplication().packageName, base["packageName"].asString)
    }

    @Test
    fun serverErrorsBecomeErrorResponses() = runBlocking {
        val unknown = safeApiCall { dm.fetchComments("9999", 1, "1") }
        assertFalse(unknown.isSuccess)
        assertEquals("商品不存在", unknown.getMsg())
        // A praise type of 3 is turned into an error, not a success.
        assertFalse(safeApiCall { dm.postPraise(PraiseBodyReq(5001, 1, 3)) }.isSuccess)
    }

    @Test
    fun aDroppedConnectionBecomesAnErrorResponse() = runBlocking {
        // Port 0 picks a free port. The backlog of 1 is enough for the single call.
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // Every connection is accepted and closed at once, so the client sees a dropped connection
        // with no reply. runCatching absorbs the accept failure once the socket is closed.
        thread { while (!socket.isClosed) runCatching { socket.accept().close() } }
        val dropped = appModuleDataManager(
            RuntimeEnvironment.getApplication(), "http://127.0.0.1:${socket.localPort}/", collector.baseUrl
        )
        val response = safeApiCall { dropped.fetchGoods(1, 20) }
        // Closed after the call, which also ends the accept loop.
        socket.close()
        assertFalse(response.isSuccess)
        assertNotNull(response.getMsg())
    }
}

/** Observes the LiveData and runs the main looper until it holds a value (or 10 s pass). */
fun <T> await(liveData: LiveData<T>): T {
    var value: T? = null
    liveData.observeForever { value = it }
    val end = System.currentTimeMillis() + 10_000
    // Stops at the first non-null value. A LiveData that only ever holds null waits the full 10 s,
    // and the !! below then throws.
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value!!
}
