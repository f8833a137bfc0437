/*
 * Shows a web page whose URL and title come from intent extras, with an error panel in place of
 * the page when there is no network or the main page fails to load. initView sets up the title bar
 * and calls loadWebPage, which checks connectivity before it configures the WebView. The WebView
 * client tracks a per-load failure flag: onPageStarted clears it, a main-frame error sets it, and
 * onPageFinished reads it to decide whether to swap in the error panel through showState.
 */
package com.tallalix.lite.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import com.tallalix.lite.privacy.R
import com.ixvirex.hotshopping.base.BaseActivity
import viewbinding.ActivityWebBinding

open class WebActivity : BaseActivity() {

    companion object {
        /**
         * The key constants name the extras read in initView and loadWebPage; the STATE_ values
         * select the icon and message in showState.
         */
        const val URL_KEY = "web_url"
        const val TITLE_KEY = "web_title"
        const val STATE_LOAD_FAILED = 1
        const val STATE_NO_NETWORK = 2
        const val STATE_NO_URL = 3
        fun start(context: Context, url: String, webTitle: String) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(URL_KEY, url)
                .putExtra(TITLE_KEY, webTitle)
            // NEW_TASK lets start be called from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * True from a main-frame error until the next page starts loading.
     */
    private var loadFailed: Boolean = false

    private lateinit var binding: ActivityWebBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleText.text = intent.getStringExtra(TITLE_KEY)
        binding.titleBar.backButton.setOnClickListener {
            onBackClick(it)
        }
        loadWebPage()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Reports a connection only when the active network has a Wi-Fi, cellular or Ethernet
     * transport. No active network, no capabilities, or any other transport alone gives false. The
     * check looks at transports, not at whether the internet is actually reachable.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage() {
        // Each early return leaves the WebView unconfigured with nothing loaded, so the error
        // panel is all the user sees.
        if (intent == null) {
            showState(STATE_NO_URL)
            return
        }
        if (!isNetworkAvailable(this)) {
            showState(STATE_NO_NETWORK)
            return
        }
        val url = intent.getStringExtra(URL_KEY)
        val webSettings = binding.webView.settings
        // JavaScript and DOM storage are enabled for pages that rely on scripts and localStorage.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Views are left alone once the activity is finishing.
                if (!isFinishing) {
                    if (loadFailed) {
                        showState(STATE_LOAD_FAILED)
                    }
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadFailed = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Set before the super call so onPageFinished sees an error of the page itself; a
                // failed sub-resource such as an image or script leaves the page shown.
                if (request.isForMainFrame) {
                    loadFailed = true
                }
                super.onReceivedError(view, request, error)
            }

            // Returning false lets the WebView follow links and redirects itself instead of
            // handing them to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
        // A missing URL extra loads nothing and shows no error state, so the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Hides the WebView rather than removing it, and shows the shared error image and text.
     * STATE_NO_URL sets only the text, so the image keeps whatever drawable it already had. An
     * unknown state shows the views with their content unchanged.
     */
    private fun showState(state: Int) {
        binding.webView.visibility = View.INVISIBLE
        binding.errorImage.visibility = View.VISIBLE
        binding.errorText.visibility = View.VISIBLE
        when (state) {
            STATE_LOAD_FAILED -> {
                binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_load_failed))
                binding.errorText.text = getString(R.string.load_failed)
            }
            STATE_NO_NETWORK -> {
                binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_no_network))
                binding.errorText.text = getString(R.string.no_network)
            }
            STATE_NO_URL -> {
                binding.errorText.text = getString(R.string.no_url)
            }
        }
    }
}
