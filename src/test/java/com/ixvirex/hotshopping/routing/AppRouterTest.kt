package com.ixvirex.hotshopping.routing

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.ac.SchemeFilterActivity
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialogInjector
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.ixvirex.hotshopping.utils.AppRouter
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AppRouterTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens the link the way the system does: through the scheme filter screen. */
    private fun route(uri: String?): Intent? {
        // A null link gives a VIEW intent with no data.
        val intent = Intent(Intent.ACTION_VIEW, uri?.let { Uri.parse(it) })
        val activity = Robolectric.buildActivity(SchemeFilterActivity::class.java, intent).setup().get()
        // The filter screen finishes in every case, including when it starts nothing.
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun openTraceStartsMainWithTheFootprintAction() {
        val intent = route("hot_shopping://app/openTrace")!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(MainActivity.ACTION_MINE_FOOTPRINT, intent.getStringExtra("KEY_ACTION"))
    }

    @Test
    fun openBrowserViewsTheUrlParameterInABrowser() {
        // Registers a handler for exactly this URL, so the browser intent resolves.
        addBrowser("https://shop.example/a")
        val intent = route("hot_shopping://app/openBrowser?url=https%3A%2F%2Fshop.example%2Fa")!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://shop.example/a", intent.dataString)
        assertEquals(true, intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun openInnerWebStartsTheWebScreenWithTheUrl() {
        val intent = route("hot_shopping://app/openInnerWeb?url=https%3A%2F%2Fshop.example%2Fb")!!
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals("https://shop.example/b", intent.getStringExtra("web_url"))
    }

    @Test
    fun unknownPathsAndOtherSchemesStartNothing() {
        assertNull(route("hot_shopping://app/openSearch"))
        assertNull(route("https://app/openTrace"))
        assertNull(route(null))
    }

    @Test
    fun installedShopAppIsOpenedThroughItsDeepLinkAfterConfirming() {
        // Only this package counts as installed, so the deep link is chosen instead of the point
        // link.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.jingdong.app.mall" })
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        AppRouter.openSkuLink(host, sku(deepLink = "openapp.jdmobile://virtual?id=1", pointLink = "https://p.example/1"), host.supportFragmentManager)

        val dialog = shownDialog(host)
        assertEquals("京东", dialog.requireArguments().getString(ConfirmJumpDialog.ARG_SHOP_HOLDER))
        dialog.requireView().findViewById<android.view.View>(R.id.textViewConfirm).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("openapp.jdmobile://virtual?id=1", intent.dataString)
    }

    @Test
    fun withoutTheShopAppOrWeChatThePointLinkGoesToABrowserChooser() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        AppRouter.openSkuLink(host, sku(deepLink = "taobao://item?id=2", pointLink = "https://p.example/2"), host.supportFragmentManager)

        val dialog = shownDialog(host)
        assertEquals("浏览器", dialog.requireArguments().getString(ConfirmJumpDialog.ARG_SHOP_HOLDER))
        dialog.requireView().findViewById<android.view.View>(R.id.textViewConfirm).performClick()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://p.example/2", target.dataString)
    }

    @Test
    fun noPointLinkMeansNoDialog() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        AppRouter.openSkuLink(host, sku(deepLink = null, pointLink = null), host.supportFragmentManager)
        // The looper is run first, so a dialog transaction would already be committed before the
        // count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, host.supportFragmentManager.fragments.filterIsInstance<ConfirmJumpDialog>().size)
    }

    private fun shownDialog(host: HostActivity): ConfirmJumpDialog {
        // Showing a dialog commits later, so the looper runs before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.filterIsInstance<ConfirmJumpDialog>().single()
    }

    private fun addBrowser(url: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        }
        // Resolves only an intent with this action and this exact data.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), info)
    }

    private fun sku(deepLink: String?, pointLink: String?): GoodsSkuDto =
        GoodsSkuDto(goodsId = "g1", deepLink = deepLink, pointLink = pointLink)

    /**
     * A host with a hand-made fragment component, so the Hilt dialog base finds its injector
     * without the app's DI graph (the confirm dialog has no injected members).
     */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        // The activity serves as the entry point Hilt asks for its fragment builder. The builder
        // ignores the fragment and returns itself.
        private val component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, ConfirmJumpDialogInjector, GeneratedComponent {
                    override fun inject(dialog: ConfirmJumpDialog) {}
                }
            }
        }

        // Hilt reads the component from here instead of from the application graph.
        override fun generatedComponent(): Any = component
    }
}
