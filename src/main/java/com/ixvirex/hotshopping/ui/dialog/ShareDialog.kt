/*
 * Share picker dialog. The host registers a callback with setShareCallback, and each platform
 * button reports its SHARE_MEDIA value to that callback. The QQ, WeChat and Weibo buttons first
 * check that the app is installed, and show a toast instead when it is not. Some buttons also log
 * a "ClickShareActual" analytics event. The callback is cleared in onDestroyView, so the host must
 * set it again if the view is rebuilt.
 */
package com.ixvirex.hotshopping.ui.dialog

import analytics.Analytics
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ixvirex.hotshopping.R
import app.databinding.ShareOptionsBinding as BottomShareDialogBinding
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.utils.ShareApis
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareDialog : ShareDialogBase(R.layout.bottom_share_dialog) {

    /**
     * Null until setShareCallback runs. The value is not saved with the fragment, so a recreated
     * dialog starts without it, and button taps then log and dismiss without sharing.
     */
    private var shareCallback: ((platform: SHARE_MEDIA) -> Unit)? = null

    fun setShareCallback(callback: (platform: SHARE_MEDIA) -> Unit) {
        this.shareCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shareCallback = null
    }

    companion object {
        fun newInstance(): ShareDialog {
            return ShareDialog()
        }
    }

    private val mBinding: BottomShareDialogBinding by ViewBindingProperty(BottomShareDialogBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the WeChat, Weibo and link buttons, this branch does not dismiss the dialog after
        // invoking the callback.
        mBinding.textViewShareQQ.debounceClick {
            // The QQ check needs a Context, so it uses requireContext(), which is valid while the
            // view exists.
            if (ShareApis.isQqInstalled(requireContext())) {
                shareCallback?.invoke(SHARE_MEDIA.QQ)
                Analytics.onEvent("ClickShareActual", "qq")
            } else {
                // When the app is missing, the callback is not invoked and the dialog stays open.
                ToastUtils.showShort("QQ未安装")
            }
        }
        mBinding.textViewShareWechat.debounceClick {
            if (ShareApis.isWxAppInstalled()) {
                shareCallback?.invoke(SHARE_MEDIA.WEIXIN)
                Analytics.onEvent("ClickShareActual", "wechat")
                dismiss()
            } else {
                ToastUtils.showShort("微信未安装")
            }
        }
        // This branch sends no analytics event.
        mBinding.textViewShareSina.debounceClick {
            if (ShareApis.isWbAppInstalled()) {
                shareCallback?.invoke(SHARE_MEDIA.SINA)
                dismiss()
            } else {
                ToastUtils.showShort("微博未安装")
            }
        }
        mBinding.textViewShareLink.debounceClick {
            // The link option has no install check and always invokes the callback with MORE.
            shareCallback?.invoke(SHARE_MEDIA.MORE)
            Analytics.onEvent("ClickShareActual", "more")
            dismiss()
        }

        // Cancel dismisses without invoking the callback.
        mBinding.btnCancel.debounceClick {
            dismiss()
        }
    }
}
