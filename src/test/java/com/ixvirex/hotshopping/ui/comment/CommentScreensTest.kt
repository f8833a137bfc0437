package com.ixvirex.hotshopping.ui.comment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.feedPage
import com.ixvirex.hotshopping.settle
import com.ixvirex.hotshopping.startShop
import com.ixvirex.hotshopping.stopShop
import com.ixvirex.hotshopping.ui.ac.CommentMediaActivity
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog
import com.ixvirex.hotshopping.ui.dialog.ShareDialog
import com.ixvirex.hotshopping.ui.main.CommentListFragment
import com.ixvirex.hotshopping.ui.main.GoodsDetailFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shopstub.ReportCollector
import shopstub.ShopServer
import store.GoodsSkuStore

/** Goods 1001's comments (six, four a page) from its page in the feed: the list, the media screen, share and buy. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CommentScreensTest {

    companion object {
        private val shop = ShopServer()
        private val collector = ReportCollector()

        @BeforeClass
        @JvmStatic
        fun startServers() = startShop(shop, collector)

        @AfterClass
        @JvmStatic
        fun stopServers() = stopShop(shop, collector)
    }

    /** Goods 1001's page in the feed, on screen, with its comments section laid out. */
    private fun goodsPage(): GoodsDetailFragment {
        // The anchor is tapped, and the wait lasts until the comment list has at least one row.
        val page = feedPage().second
        page.requireView().findViewById<View>(R.id.goods_comments_anchor).performClick()
        settle { page.view?.findViewById<RecyclerView>(R.id.goods_comment_list)?.takeIf { it.childCount > 0 } }
        return page
    }

    private fun commentList(): FragmentActivity {
        val page = goodsPage()
        (page.requireView().findViewById<View>(R.id.goods_comment_list).parent as View).performClick()
        // The tap on the list's parent starts the comment list screen. It is built here from the
        // recorded intent.
        return start(shadowOf(page.requireActivity()).nextStartedActivity)
    }

    /**
     * Builds whichever activity the intent names. The cast is unchecked, so the caller's T must
     * match that class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, here the tab position.
     * The wait lasts until that page has data.
     */
    private fun page(list: FragmentActivity, tab: Int): CommentListFragment =
        settle { (list.supportFragmentManager.findFragmentByTag("f$tab") as CommentListFragment?)?.takeIf { it.commentAdapter.data.isNotEmpty() } }

    private fun names(page: CommentListFragment) = page.commentAdapter.data.map { it.nickName }

    @Test
    fun tabsLoadTheirTypePageToTheEndAndRefresh() {
        val list = commentList()
        assertEquals("评价", list.findViewById<TextView>(R.id.text_view_title).text.toString())
        val all = page(list, 0)
        // Only four of the six comments load: one page.
        assertEquals(listOf("用户A", "用户B", "用户C", "用户D"), names(all))

        // A tap on the row's praise area, beside the box, likes the comment at the shop.
        val rows = all.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val liked = all.commentAdapter.data[1].id!!
        val before = shop.comment(liked)!!["praiseNum"].asLong
        // The row is waited for, because position 1 may not be bound yet.
        settle { rows.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.layout_praise).performClick()
        // The wait is on hasPraise at the shop. The count must then be exactly one higher.
        assertEquals(before + 1, settle { shop.comment(liked)!!.takeIf { it["hasPraise"].asBoolean } }["praiseNum"].asLong)

        val refresh = all.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // One load-more brings the last two: 4 + 2 = 6.
        refresh.autoLoadMore()
        settle { refresh.state.takeIf { it == RefreshState.None && all.commentAdapter.data.size == 6 } }
        // Two pulls in a row each load the first page again.
        repeat(2) {
            // received grows only when a request reaches the shop, so the wait cannot pass on the
            // state alone.
            val asked = shop.received.size
            assertTrue(refresh.autoRefresh())
            settle { refresh.state.takeIf { it == RefreshState.None && shop.received.size > asked } }
            // A refresh replaces the list with page one instead of appending, so the count is back
            // to 4.
            assertEquals(4, all.commentAdapter.data.size)
        }

        // The second tab: the most liked first.
        val tabs = list.findViewById<RecyclerView>(R.id.recycler_view_tags)
        tabs.getChildAt(1).performClick()
        assertEquals("用户B", names(page(list, 1)).first())

        // Back on the first tab, a load-more that fails keeps the loaded list and marks the load failed.
        tabs.getChildAt(0).performClick()
        // Reset in finally, so a failed assertion cannot leave the shared shop failing for the
        // other tests.
        shop.failing = true
        try {
            assertTrue(refresh.autoLoadMore())
            settle { refresh.state.takeIf { it == RefreshState.None } }
            assertEquals(4, all.commentAdapter.data.size)
            // No btnRetry in the fragment: a failed load-more does not switch to the full error
            // view.
            assertNull(all.requireView().findViewById(R.id.btnRetry))
        } finally {
            shop.failing = false
        }
    }

    /** The media screen of the first comment with pictures on goods 1001's page (comment 5001, first picture). */
    private fun mediaScreen(page: GoodsDetailFragment): CommentMediaActivity {
        settle { page.view?.findViewById<RecyclerView>(R.id.rv_images)?.getChildAt(0) }.performClick()
        return start(shadowOf(page.requireActivity()).nextStartedActivity)
    }

    /** Taps [button], then each of [targets] in the share sheet it opens; gives the toast after each. */
    private fun share(fm: FragmentManager, button: View, vararg targets: Int): List<String?> {
        button.performClick()
        val sheet = settle { fm.fragments.filterIsInstance<ShareDialog>().singleOrNull()?.view }
        return targets.map {
            sheet.findViewById<View>(it).performClick()
            // The main looper is idled, so the click's toast is shown before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The app's toasts carry their text in their own view.
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        }
    }

    @Test
    fun mediaScreenLikesAtTheShopSharesAndCollapsesTheText() {
        val media = mediaScreen(goodsPage())
        val before = shop.comment("5001")!!["praiseNum"].asLong
        val like = media.findViewById<View>(R.id.btnLike)
        // Raw DOWN and UP events at (1,1) go through the button's touch handling, which
        // performClick does not dispatch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { like.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        settle { shop.comment("5001")!!.takeIf { it["hasPraise"].asBoolean } }
        assertEquals(before + 1, shop.comment("5001")!!["praiseNum"].asLong)
        // The screen's own count must match the shop's new count.
        assertEquals((before + 1).toString(), media.findViewById<TextView>(R.id.textViewPraiseNo).text.toString())

        // Weibo is not installed here; the link goes to the share code, whose stand-in answers "cancelled".
        assertEquals(listOf("微博未安装", "分享取消"),
            share(media.supportFragmentManager, media.findViewById(R.id.ivShare), R.id.textViewShareSina, R.id.textViewShareLink))

        val label = media.findViewById<TextView>(R.id.textViewExpandState)
        // The text opens expanded.
        assertEquals("收起", label.text.toString())
        label.performClick()
        assertEquals("展开", label.text.toString())
        // The comment text folds away; the label and its arrow stay.
        val text = media.findViewById<View>(R.id.textViewContent).parent as View
        // The fold is animated, so the wait lasts until the container's scaleY reaches 0.
        settle { text.scaleY.takeIf { it == 0f } }
        assertEquals(1f, (label.parent as View).scaleY, 0f)
    }

    @Test
    fun goodsPageSharesThroughTheShareCode() {
        val page = goodsPage()
        // The goods page reaches the same link share as the media screen.
        assertEquals(listOf("分享取消"), share(page.childFragmentManager, page.requireView().findViewById(R.id.goods_share_btn), R.id.textViewShareLink))
    }

    @Test
    fun buyOnTheMediaScreenUsesThePageOnScreensSku() {
        val media = mediaScreen(goodsPage())
        media.findViewById<View>(R.id.btnBuy).performClick()
        // Buy must open the confirm dialog before the stored sku is read.
        settle { media.supportFragmentManager.fragments.filterIsInstance<ConfirmJumpDialog>().singleOrNull() }
        // The feed has built the next goods' page off screen too; the sku is the one of goods 1001 on screen.
        assertEquals("1001", GoodsSkuStore.currentSku()!!.goodsId)
    }
}
