/*
 * Entry activity for WeChat callbacks. The intent from onCreate or onNewIntent goes to the WX API,
 * which calls onReq or onResp. Responses other than SendAuth.Resp are then passed to the share
 * SDK's WXCallbackActivity.
 */
package com.ixvirex.hotshopping.wxapi

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.ixvirex.hotshopping.utils.ShareApis
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the handler routes the parsed request or response to onReq and onResp
        // below.
        ShareApis.instance.getWxApi().handleIntent(this.intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {}

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(baseResp: BaseResp?) {
        // baseResp is asserted non-null, so a null response throws here.
        LogUtils.d("onResp baseResp=" + baseResp!!.errCode + ", " + baseResp.errStr)
        // 授权登录的响应不交给父类处理
        if (baseResp is SendAuth.Resp) {
            return
        }
        // Every non-auth response, such as a share result, reaches the parent here.
        super.onResp(baseResp)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent keeps getIntent in line with the intent just handled.
        setIntent(intent)
        //处理第三方请求的回调
        ShareApis.instance.getWxApi().handleIntent(intent, this)
    }
}
