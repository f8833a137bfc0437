package com.ixvirex.hotshopping.routing

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.tallalix.lite.ui.activity.WebActivity as LiteWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AppTestRunner::class)
class WebActivityTest {

    /**
     * A getter, so each use reads the application Robolectric built for the running test instead
     * of one captured when the class was made.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun startNamesKnownPolicyPagesAndSkipsABlankUrl() {
        // start is given the application, not an Activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK. The title is looked up from the known privacy URL.
        WebActivity.start(app, WebActivity.URL_PRIVACY)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity.URL_PRIVACY, intent.getStringExtra("web_url"))
        assertEquals(app.getString(R.string.privacy_policy_text), intent.getStringExtra("web_title"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A URL of only whitespace counts as blank: nothing is started and the started-activity
        // queue stays empty.
        WebActivity.start(app, " ")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pageLinksAreRoutedOrOpenedInTheBrowserOrLoadedInPlace() {
        val intent = Intent(app, WebActivity::class.java).putExtra("web_url", "https://shop.example/page")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web)
        assertEquals("https://shop.example/page", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        // A plain https link returns false, so it loads in place in the WebView and no activity
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://shop.example/other")))
        assertNull(shadowOf(activity).nextStartedActivity)

        // The app's own scheme is taken over. Its url query parameter arrives percent-encoded and
        // reaches web_url decoded.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("hot_shopping://app/openInnerWeb?url=https%3A%2F%2Fshop.example%2Fc")))
        assertEquals("https://shop.example/c", shadowOf(activity).nextStartedActivity.getStringExtra("web_url"))

        val apk = "https://shop.example/app.apk"
        // A resolver for this exact VIEW intent gives the .apk link an app to open in, so the
        // hand-off shows up as a started activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(apk)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        assertTrue(client.shouldOverrideUrlLoading(webView, request(apk)))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(apk, browser.dataString)
    }

    @Test
    fun bothWebScreensKeepAPageWhoseImageFailsAndShowTheErrorWhenThePageFails() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network reports Wi-Fi before either screen is built, so the errors below
        // arrive while the device counts as connected.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val url = "https://shop.example/page"
        val shop = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("web_url", url)).setup().get()
        val lite = Robolectric.buildActivity(LiteWebActivity::class.java,
            Intent(app, LiteWebActivity::class.java).putExtra(LiteWebActivity.URL_KEY, url)).setup().get()

        // The same checks run on both screens: the shop's R.id.web and the lite module's webView.
        for (webView in listOf(shop.findViewById<WebView>(R.id.web), lite.findViewById(com.tallalix.lite.privacy.R.id.webView))) {
            val client = shadowOf(webView).webViewClient
            // Each load replays start, error and finish in the order a WebView reports them.
            // Visibility is read after onPageFinished, so a screen that hides on error must not
            // undo it on finish.
            val load = { mainFrame: Boolean ->
                client.onPageStarted(webView, url, null)
                client.onReceivedError(webView, request("https://shop.example/a.png", mainFrame), error)
                client.onPageFinished(webView, url)
            }
            // A failed sub-resource, here an image and not the main frame, must leave the page
            // visible.
            load(false)
            assertEquals(View.VISIBLE, webView.visibility)
            // The same error on the main frame hides the page. INVISIBLE, unlike GONE, keeps its
            // place in the layout.
            load(true)
            assertEquals(View.INVISIBLE, webView.visibility)
        }
    }

    /**
     * A host-lookup failure, as a WebView reports a name that does not resolve.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /**
     * mainFrame defaults to true, the case of a followed link. hasGesture is true, as for a tap.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
