/*
 * Shows a web page in an in-app WebView under a header, with the page opened through start().
 * start() maps known policy URLs to titles and passes the URL and title as intent extras. initView
 * shows that title and calls loadContent, which configures the WebView and installs a chrome
 * client and a view client before it loads the URL. The view client records main-frame errors in
 * errorOccurred between onPageStarted and onPageFinished. When there is no intent, no network, or
 * a failed main page, showState hides the WebView and shows an icon and message instead.
 */
package com.ixvirex.hotshopping.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.NetworkUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.base.BaseActivity
import app.databinding.GoodsWebBinding as ActivityWebBinding
import com.ixvirex.hotshopping.utils.AppRouter
import config.DebugConfig
import kotlin.jvm.JvmStatic

class WebActivity : BaseActivity() {
    /**
     * The binding's static inflate(LayoutInflater) is called by reflection, and the result is cast
     * to the binding type. The lazy has no locking, so it is meant to be read from one thread
     * only; initView is its first reader.
     */
    private val binding: ActivityWebBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.getRoot())
        // The title starts as the one chosen in start() and is replaced by the page's own title
        // once it arrives.
        binding.header.headerTitle.text = intent.getStringExtra(KEY_WEB_TITLE)
        binding.header.setActivity(this)
        loadContent()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadContent() {
        // Nothing is loaded in either fallback: a missing intent shows the no-data state, and a
        // missing connection shows the no-network state.
        if (intent != null) {
            if (NetworkUtils.isConnected()) {
                val url: String? = intent.getStringExtra(KEY_WEB_URL)
                val webSettings: WebSettings = binding.webView.getSettings()

                //启用支持javascript
                webSettings.setJavaScriptEnabled(true)
                webSettings.setDomStorageEnabled(true)
                //关闭WebView调试
                if (DebugConfig.isRelease()) {
                    WebView.setWebContentsDebuggingEnabled(false)
                }

                // Each title the page reports replaces the header text; a null title leaves the
                // header empty.
                binding.webView.setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        binding.header.headerTitle.text = title
                    }
                })

                binding.webView.setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // The error state appears only for the URL passed in the intent, so a page
                        // reached by redirect or by a link never shows it. The isFinishing check
                        // keeps the views untouched while the activity is closing.
                        if (intent.getStringExtra(KEY_WEB_URL).equals(url) &&
                            !isFinishing && errorOccurred
                        ) {
                            showState(STATE_LOAD_ERROR)
                        }
                    }

                    // Each new load clears the flag, so an error from an earlier page cannot reach
                    // the next page's onPageFinished.
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        errorOccurred = false
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        // The flag is set here and checked in onPageFinished, because the error
                        // callback fires before the page finishes. Only an error of the page
                        // itself counts; a failed image or script leaves the page shown.
                        if (request.isForMainFrame) {
                            errorOccurred = true
                        }
                        super.onReceivedError(view, request, error)
                    }

                    // Returning true stops the WebView from loading the URL itself. App-scheme
                    // links go to AppRouter.route, links ending in .apk go to
                    // AppRouter.openBrowser, and every other URL loads in place.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val uri = request?.url
                        if (AppRouter.isAppScheme(uri)) {
                            AppRouter.route(this@WebActivity, uri)
                            return true
                        } else if (uri.toString().endsWith(".apk")) {
                            //下载
                            AppRouter.openBrowser(this@WebActivity, uri.toString())
                            return true
                        }
                        return false
                    }
                })

                // A missing URL extra leaves the WebView blank, with no error state shown.
                if (url != null) {
                    binding.webView.loadUrl(url)
                }
            } else {
                showState(STATE_NO_NETWORK)
            }
        } else {
            showState(STATE_NO_DATA)
        }
    }

    /**
     * Written by the view client callbacks and read in onPageFinished. It is true only between a
     * main-frame error and the next onPageStarted.
     */
    private var errorOccurred = false

    /**
     * Every state hides the WebView and shows the icon and text. STATE_NO_DATA sets only the text,
     * so the icon keeps whatever drawable the layout gives it.
     */
    private fun showState(state: Int) {
        binding.webView.visibility = View.INVISIBLE
        binding.webErrorIcon.visibility = View.VISIBLE
        binding.webErrorText.visibility = View.VISIBLE
        when (state) {
            STATE_NO_NETWORK -> {
                binding.webErrorIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_network_error))
                binding.webErrorText.text = getString(R.string.network_error)
            }
            STATE_LOAD_ERROR -> {
                binding.webErrorIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_load_failed))
                binding.webErrorText.text = getString(R.string.load_failed)
            }
            STATE_NO_DATA -> {
                binding.webErrorText.text = getString(R.string.web_no_data)
            }
        }
    }

    companion object {
        //用户协议
        const val URL_USER_PROTOCOL = "https://policy.company.example/protocols/app/user_agreement.html"
        /**
         * This is an alias of URL_USER_PROTOCOL, so it gets the same title in start().
         */
        const val URL_USER_AGREEMENT = URL_USER_PROTOCOL

        //隐私政策
        const val URL_PRIVACY = "https://policy.company.example/protocols/app/privacy.html"

        //应用权限
        const val URL_APP_PRIVILEGE = "https://policy.company.example/protocols/app/app_privilege.html"

        //个人信息收集清单
        const val URL_PERSON_INFO_LIST = "https://policy.company.example/protocols/app/person_info_list.html"

        //第三方SDK信息收集
        const val URL_THIRD_PARTY = "https://policy.company.example/protocols/app/thirdparty.html"

        //开源许可证
        const val URL_SOURCE_LICENSE = "https://policy.company.example/protocols/app/source_license.html"

        //资质证明
        const val URL_QUALIFICATION = "https://policy.company.example/protocols/app/qualification.html"

        //隐私政策清单
        const val URL_PRIVACY_CONCISE = "https://policy.company.example/protocols/app/privacy_concise.html"

        /**
         * Extra keys shared by start(), which writes them, and initView and loadContent, which
         * read them back.
         */
        private const val KEY_WEB_TITLE = "web_title"
        private const val KEY_WEB_URL = "web_url"

        /**
         * The state codes are only compared in showState, so all that matters is that they differ.
         */
        private const val STATE_NO_NETWORK = 2
        private const val STATE_LOAD_ERROR = 1
        private const val STATE_NO_DATA = 3

        @JvmStatic
        fun start(context: Context, webUrl: String = "") {
            if (webUrl.isBlank()) {
                return
            }
            // A URL not in the list below keeps an empty title until the page reports its own
            // through onReceivedTitle.
            var title = ""
            when (webUrl) {
                URL_PRIVACY -> {
                    title = context.resources.getString(R.string.privacy_policy_text)
                }
                URL_USER_PROTOCOL -> {
                    title = context.resources.getString(R.string.user_protocol_text)
                }
                URL_APP_PRIVILEGE -> {
                    title = context.resources.getString(R.string.app_privilege)
                }
                URL_PERSON_INFO_LIST -> {
                    title = context.resources.getString(R.string.person_info_list)
                }
                URL_THIRD_PARTY -> {
                    title = context.resources.getString(R.string.third_party)
                }
                URL_SOURCE_LICENSE -> {
                    title = context.resources.getString(R.string.open_source)
                }
                URL_QUALIFICATION -> {
                    title = context.resources.getString(R.string.proof)
                }
                // The concise privacy list reuses the user protocol title string rather than a
                // string of its own.
                URL_PRIVACY_CONCISE -> {
                    title = context.resources.getString(R.string.user_protocol_text)
                }
            }

            val intent = Intent(context, WebActivity::class.java)
                .putExtra(KEY_WEB_URL, webUrl)
                .putExtra(KEY_WEB_TITLE, title)

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not
            // an activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
    }

}
