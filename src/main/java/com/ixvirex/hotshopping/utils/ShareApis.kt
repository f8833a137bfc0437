/*
 * Keeps one lazily built client per sharing SDK (WeChat, Weibo, QQ, Umeng) in a singleton, each
 * made from the application context on first use. The synchronized lazy ensures concurrent first
 * callers get the same instance. The install checks and the mini-program launch read these
 * clients, so calling them builds the client if needed. The Alipay check uses the package manager
 * instead. onActivityResult forwards results only to the Umeng client.
 */
package com.ixvirex.hotshopping.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMShareAPI

object ShareApis {
    /** Callers reach the object as `ShareApis.instance` and as `ShareApis.getInstance()`. */
    @get:JvmName("instance")
    val instance: ShareApis get() = this

    fun getInstance(): ShareApis = this

    private val wxApiHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The client is registered with the same app ID it was created with inside the lazy block,
        // so no caller ever sees an unregistered instance.
        WXAPIFactory.createWXAPI(
            Utils.getApp(), "YOUR_WECHAT_APP_ID", true
        ).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }
    fun getWxApi(): IWXAPI = wxApiHolder.value

    private val wbApiHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val context = Utils.getApp()

        val redirectUrl = "REDIRECT_URL"
        val scope = "SCOPE"
        val authInfo = AuthInfo(context, "APPKEY", redirectUrl, scope)
        WBAPIFactory.createWBAPI(context).apply {
            registerApp(context, authInfo)
        }
    }
    val wbApi by wbApiHolder


    private val qqApiHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The permission flag is set before createInstance on every first access; the third
        // argument is a FileProvider authority built from the package name.
        Tencent.setIsPermissionGranted(true)
        val context = Utils.getApp()
        Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            context,
            "${context.packageName}.fileprovider"
        )
    }
    val qqApi by qqApiHolder

    private val umengApiHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UMShareAPI.get(Utils.getApp())
    }
    fun getUmengShareApi(): UMShareAPI = umengApiHolder.value

    /** Hands an activity result to the share SDK that started the activity. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getUmengShareApi().onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The first call to either check builds and registers that SDK's client.
     */
    fun isWbAppInstalled() = wbApi.isWBAppInstalled
    fun isWxAppInstalled() = getWxApi().isWXAppInstalled
    /**
     * Any exception thrown by the QQ SDK check is reported as not installed.
     */
    fun isQqInstalled(context: Context) = try {
        qqApi.isQQInstalled(context)
    } catch (e: Exception) {
        false
    }

    fun isAlipayInstalled(context: Context): Boolean {
        // Detects Alipay by whether any activity resolves this alipays URI, without touching an
        // SDK.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        return intent.resolveActivity(context.packageManager) != null
    }


    fun launchWxMiniProgram(context: Context, miniProgramAppId: String, miniProgramPath: String) {
        val req = WXLaunchMiniProgram.Req().apply {
            userName = miniProgramAppId //拉起的小程序的username
            path = miniProgramPath     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Always opens the release build of the mini program.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        }
        getWxApi().sendReq(req)
    }
}
