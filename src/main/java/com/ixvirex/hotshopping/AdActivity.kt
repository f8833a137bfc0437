/*
 * Shows a full-screen ad image passed in as an AdUrl, counts down its duration, then opens
 * MainActivity and finishes. The countdown coroutine, the skip labels and the image tap all end in
 * openMainAndFinish, so whichever happens first leaves the screen. A tap on the image also follows
 * the ad's link, either to a web page or to a WeChat mini program.
 */
package com.ixvirex.hotshopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixvirex.hotshopping.base.BaseActivity
import com.ixvirex.hotshopping.data.source.remote.AdUrl
import com.ixvirex.hotshopping.databinding.ActivityAdBinding
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.resetStatusBar
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.ixvirex.hotshopping.utils.ShareApis
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import config.DebugConfig
import helper.MiniProgram
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AdActivity : BaseActivity() {
    /**
     * Inflated on first use. NONE skips locking because the binding is only touched from the main
     * thread, including the lifecycleScope coroutine below.
     */
    private val binding: ActivityAdBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdBinding.inflate(layoutInflater)
    }
    /**
     * Read once in initView from the launching intent. It stays null when the intent carries no
     * ad, which leaves the image empty and starts no countdown.
     */
    private var adUrl: AdUrl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        resetStatusBar()

        adUrl = intent.extras?.getParcelable(CONFIG_KEY)
        GlideImageLoader.loadImage(this@AdActivity, adUrl?.adImgUrl, binding.imageView)
        adUrl?.apply {
            // Both labels show the full duration before the first tick; only one of them is
            // visible, and that choice is made below.
            binding.textViewTop.text = getString(R.string.ad_skip_countdown,adDuration)
            binding.textViewBottom.text = getString(R.string.ad_skip_countdown,adDuration)

            //开启计时器
            lifecycleScope.launchWhenCreated {
                // Ticks once a second. With adDuration 5 the label reads 5, then 4, 3, 2 and 1,
                // and on the fifth tick the count reaches 0 and skipAd runs. A duration of 0 or
                // less skips after the first second.
                var countDownTime = adDuration

                while(isActive) {
                    delay(1000L)
                    countDownTime--
                    if(countDownTime <= 0) {
                        //倒数结束跳转
                        skipAd()
                    } else {
                        binding.textViewTop.text = getString(R.string.ad_skip_countdown,countDownTime)
                        binding.textViewBottom.text = getString(R.string.ad_skip_countdown,countDownTime)
                    }
                }
            }
        }

        // A position of "right_top" shows the top label; any other position, or no ad at all,
        // shows the bottom one.
        if (adUrl?.adPosition == "right_top") {
            binding.textViewTop.visibility = View.VISIBLE
            binding.textViewBottom.visibility = View.GONE
        } else {
            binding.textViewTop.visibility = View.GONE
            binding.textViewBottom.visibility = View.VISIBLE
        }

        binding.textViewTop.debounceClick {
            skipAd()
        }
        binding.textViewBottom.debounceClick {
            skipAd()
        }
        binding.imageView.setOnClickListener {
            onAdClick(it)
        }
    }

    //倒数结束跳转
    private fun skipAd() {
        openMainAndFinish()
    }

    /**
     * A link page of "h5Url" opens appletLink in WebActivity. Otherwise appletLink is used as a
     * mini program path and appletId as its original id, and the program opens only when WeChat is
     * installed and both values are non-blank. Non-release builds open the preview version,
     * release builds the released one.
     */
    private fun onAdClick(ignored: View) {
        openMainAndFinish()
        if (adUrl?.linkPage == "h5Url") {
            adUrl?.appletLink?.let {
                WebActivity.start(this, it)
            }
        } else {
            val linkPagePath = adUrl?.appletLink
            val originalId = adUrl?.appletId
            //打开小程序
            if (ShareApis.instance.isWxAppInstalled() && !linkPagePath.isNullOrBlank() && !originalId.isNullOrBlank()) {
                //是否为体验版
                if (!DebugConfig.isRelease()) {
                    MiniProgram.open(
                        this,
                        originalId,
                        linkPagePath,
                        WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                    )
                } else {
                    MiniProgram.open(
                        this,
                        originalId,
                        linkPagePath,
                        WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    )
                }
            }
        }
    }

    private fun openMainAndFinish() {
        MainActivity.start(this)
        finish()
    }

    companion object {
        /**
         * Extra key shared by start and initView.
         */
        const val CONFIG_KEY = "KEY_CONFIG"

        @JvmStatic
        fun start(
            context: Context,
            adConfig: AdUrl
        ) {
            // AdUrl travels as a Parcelable extra and is read back with getParcelable under the
            // same key.
            val intent = Intent(context, AdActivity::class.java)
                .putExtra(CONFIG_KEY, adConfig)
            context.startActivity(intent)

        }
    }
}
