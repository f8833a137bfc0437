/*
 * Turns links into navigation. route() accepts only URIs using the app's own scheme and picks a
 * target by path: the main screen, the external browser or the in-app web page. openSkuLink()
 * tries the sku's deep link in a matching installed shopping app. If that app is missing, or the
 * attempt throws, it falls back to openApplet(), which tries a mini program through ShareApis.
 * Failing that, openPointLink() offers a browser chooser. Each jump waits for a ConfirmJumpDialog
 * confirmation, and the sku-link and applet confirmations first post the goods id, when present,
 * on the CONFIRM_JUMP bus channel.
 */
package com.ixvirex.hotshopping.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppRouter {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private const val SCHEME = "hot_shopping"
    private const val PATH_OPEN_TRACE = "/openTrace"
    private const val PATH_OPEN_SEARCH = "/openSearch"
    private const val PATH_OPEN_BROWSER = "/openBrowser"
    private const val PATH_OPEN_INNER_WEB = "/openInnerWeb"

    /**
     * The uri is logged before the null check, so a null uri is logged as "null". Unmatched paths
     * and a missing url query parameter do nothing, and any exception from starting an activity is
     * caught and only logged.
     */
    fun route(context: Context, uri: Uri?) {
        try {
            LogUtils.d("AppRouter", uri.toString())
            uri ?: return
            if (!isAppScheme(uri)) return
            when (uri.path) {
                PATH_OPEN_TRACE -> {
                    MainActivity.start(context, "KEY_ACTION_MINE_FOOTPRINT")
                }
                PATH_OPEN_BROWSER -> {
                    val link = uri.getQueryParameter("url")
                    link?.also {
                        openBrowser(context, it)
                    }
                }
                PATH_OPEN_INNER_WEB -> {
                    val link = uri.getQueryParameter("url")
                    link?.also {
                        WebActivity.start(context, it)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("AppRouter", "跳转失败")
        }

    }

    fun openSkuLink(
        context: Context,
        sku: GoodsSkuDto,
        supportFragmentManager: FragmentManager
    ) {
        val link = sku.deepLink
        try {
            // appName starts as a generic resource string and is replaced only when a known prefix
            // matches.
            var appName = Utils.getApp().getString(R.string.jump_dialog_tips_shop_holder)
            val pkgName = when {
                link?.startsWith("openapp.jdmobile://") == true -> {
                    appName = "京东"
                    "com.jingdong.app.mall"
                }
                link?.startsWith("pinduoduo://") == true -> {
                    appName = "拼多多"
                    "com.xunmeng.pinduoduo"
                }
                link?.startsWith("taobao://") == true -> {
                    appName = "淘宝"
                    "com.taobao.taobao"
                }
                link?.startsWith("tmall://") == true -> {
                    appName = "天猫"
                    "com.tmall.wireless"
                }
                else -> {
                    ""
                }
            }
            if (AppUtils.isAppInstalled(pkgName)) {
                ConfirmJumpDialog.show(appName, supportFragmentManager) {
                    sku.goodsId?.let {
                        Analytics.track("ConfirmDialogConfirm")
                        LiveEventBus.get<String>("CONFIRM_JUMP").post(it)
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(link)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is an
                    // application context rather than an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                openApplet(context, sku, supportFragmentManager)
            }
        } catch (e: Exception) {
            // A failure is tracked and then takes the same applet fallback as a missing app.
            Analytics.track("RouteAppFail")
            openApplet(context, sku, supportFragmentManager)
        }
    }

    /**
     * This is the last fallback. A null sku or an empty pointLink does nothing. Otherwise
     * confirming opens a chooser of apps able to view the link, and errors from showing the dialog
     * are printed and swallowed.
     */
    private fun openPointLink(
        sku: GoodsSkuDto?,
        context: Context,
        supportFragmentManager: FragmentManager
    ) {
        val link = sku?.pointLink
        if (!link.isNullOrEmpty()) {
            try {
                ConfirmJumpDialog.show("浏览器", supportFragmentManager) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            "请选择浏览器"
                        )
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The applet is used only when ShareApis reports its host app installed and appletId and
     * appletLink are both non-blank. The sku != null check also lets sku be used without null
     * checks inside the callback. Otherwise control passes to openPointLink.
     */
    private fun openApplet(
        context: Context,
        sku: GoodsSkuDto?,
        supportFragmentManager: FragmentManager,
    ) {
        val appletId = sku?.appletId
        val appletLink = sku?.appletLink
        if (ShareApis.instance.isWxAppInstalled() && sku != null && !appletId.isNullOrBlank() && !appletLink.isNullOrBlank()) {
            ConfirmJumpDialog.show("微信小程序", supportFragmentManager) {
                sku.goodsId?.let {
                    Analytics.track("ConfirmDialogConfirm")
                    LiveEventBus.get<String>("CONFIRM_JUMP").post(it)
                }
                ShareApis.instance.launchWxMiniProgram(context, appletId, appletLink)
            }
        } else {
            openPointLink(sku, context, supportFragmentManager)
        }
    }

    fun isAppScheme(uri: Uri?): Boolean {
        return uri?.scheme == SCHEME
    }

    /**
     * A plain prefix test on the raw text, so any string that begins with the scheme name passes,
     * whatever follows it.
     */
    fun isAppLink(url: String?): Boolean {
        return url?.startsWith(SCHEME) == true
    }

    /**
     * The intent starts only if some activity resolves it, so a link nothing can open is dropped
     * without throwing. The BROWSABLE category is added after that check.
     */
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(url)
            val i = Intent(Intent.ACTION_VIEW, uri)
            if (i.resolveActivity((context).packageManager) != null) {
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
