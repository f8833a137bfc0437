/*
 * Wraps the share SDK's ShareAction calls for one FragmentActivity. The constructor registers the
 * proxy as a lifecycle observer. shareImage and shareWeb build a UMImage or UMWeb from a loosely
 * typed image argument and send it to the chosen platform. Success, error and cancel show short
 * toasts, except on the SINA web branch, which sets no callback. On ON_DESTROY the shared share
 * API is released and the observer removed.
 */
package com.ixvirex.hotshopping.utils.umeng

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.ixvirex.hotshopping.utils.ShareApis
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareProxy(
    private val activity: FragmentActivity
) :
    LifecycleEventObserver {

    init {
        // Registering here ties the cleanup in onStateChanged to this activity's ON_DESTROY, so
        // callers need no explicit release call.
        activity.lifecycle.addObserver(this)
    }


    /**
     * @param activity
     * @param image 图片：支持网络图片、本地图片、bitmap等
     * @param platform 分享平台：SHARE_MEDIA.WEIXIN;SHARE_MEDIA.WEIXIN_CIRCLE;SHARE_MEDIA.QQ
     */
    fun shareImage(
        activity: FragmentActivity,
        image: Any?,
        platform: SHARE_MEDIA?
    ) {
        // The image is built with the activity passed to this method, not the constructor's. An
        // image that is not an Int, Bitmap or String, including null, ends the call with no share
        // and no toast.
        val umImage =
            when (image) {
                is Int -> UMImage(activity, image)
                is Bitmap -> UMImage(activity, image)
                is String -> UMImage(activity, image)
                else -> return
            }
        ShareAction(activity)
            .setPlatform(platform).withMedia(umImage)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    //分享开始的回调
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    ToastUtils.showShort("分享成功")
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    ToastUtils.showShort("分享失败")
                }

                override fun onCancel(share_media: SHARE_MEDIA) {
                    ToastUtils.showShort("分享取消")
                }

            })
            .share()
    }

    /**
     * @param webUrl 网络分享链接地址
     * @param webTitle 网络分享标题
     * @param description 网络分享描述
     * @param image 图片：支持网络图片、本地资源图片
     * @param platform 分享平台：SHARE_MEDIA.WEIXIN;SHARE_MEDIA.WEIXIN_CIRCLE;SHARE_MEDIA.QQ
     */
    fun shareWeb(
        webUrl: String?,
        webTitle: String?,
        description: String?,
        image: Any?,
        platform: SHARE_MEDIA?
    ) {
        // Unlike shareImage, a Bitmap is not accepted here. Any other type or null leaves umImage
        // null, and that null is passed on as the thumbnail or media.
        val umImage = when (image) {
            is Int -> UMImage(activity, image)
            is String -> UMImage(activity, image)
            else -> {
                null
            }
        }
        // SINA gets the description and URL joined as text: description "Deal" and URL "u" become
        // "Deal\nu". A null on either side is written as the text null, and because no callback is
        // set, no toast follows.
        if (platform == SHARE_MEDIA.SINA) {
            ShareAction(activity)
                .setPlatform(platform)
                .withText(description + "\n" + webUrl)
                .withMedia(umImage)
                .share()
        } else {
            val web = UMWeb(webUrl)//new UMweb构建对象
            web.setTitle(webTitle) //标题
            web.setDescription(description) //描述
            web.setThumb(umImage) //缩略图
            ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        //分享开始的回调
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastUtils.showShort("分享成功")
                    }

                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                        ToastUtils.showShort("分享失败")
                    }

                    override fun onCancel(share_media: SHARE_MEDIA) {
                        ToastUtils.showShort("分享取消")
                    }

                })
                .share()
        }
    }


    /**
     * Only ON_DESTROY is acted on, and removing the observer stops further events for this
     * instance.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // This releases the share API held by ShareApis, which is not state owned by this
            // proxy.
            ShareApis.instance.getUmengShareApi().release();
            activity.lifecycle.removeObserver(this)
        }
    }


}
