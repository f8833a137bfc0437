package com.ixvirex.hotshopping

import android.os.Looper
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.main.GoodsDetailFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import shopstub.ReportCollector
import shopstub.ShopServer
import java.time.Duration

/** Starts the stand-in shop and report collector and points the app at them, before each test's App starts. */
fun startShop(shop: ShopServer, collector: ReportCollector) {
    shop.start()
    collector.start()
    // The properties carry the servers' base URLs, so they are set only after both servers have
    // started.
    System.setProperty("shop.api.url", shop.baseUrl)
    System.setProperty("shop.report.url", collector.baseUrl)
}

fun stopShop(shop: ShopServer, collector: ReportCollector) {
    shop.stop()
    collector.stop()
    // Cleared so a later test does not point at servers that are already stopped.
    listOf("shop.api.url", "shop.report.url").forEach { System.clearProperty(it) }
}

/** Runs the main looper while the servers' answers come back, until [found] gives something. */
fun <T> settle(found: () -> T?): T {
    // Up to 100 rounds of 100 ms looper time plus 20 ms real sleep, about 10 s of looper time,
    // then one final try.
    repeat(100) {
        found()?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return found() ?: throw AssertionError("timed out")
}

/** MainActivity and the goods page it shows first (goods 1001 of the shop's first page). */
fun feedPage(): Pair<MainActivity, GoodsDetailFragment> {
    // Frames come only as the clock moves, so the endless loading animation cannot hold the looper.
    ShadowChoreographer.setPaused(true)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Only a resumed goods fragment counts. One that is merely added is still starting.
    return main to settle { main.supportFragmentManager.fragments.filterIsInstance<GoodsDetailFragment>().firstOrNull { it.isResumed } }
}
