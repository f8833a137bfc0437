/*
 * Runs the launch screen and decides how the user reaches MainActivity. On a first run it shows
 * the consent area with linked terms and a guide video. Agreeing stores the choice, runs full app
 * initialization and asks for READ_PHONE_STATE. Then, with the network check on, it either opens
 * the main screen or waits for a connection while the video plays. Returning users skip consent
 * and take the same permission step without the network check. The player, its surface and
 * videoPrepared are shared by the texture listener, playVideo and waitForNetwork. A non-null
 * networkCallback marks the network-waiting state that back presses and onDestroy depend on.
 */
package com.ixvirex.hotshopping

import analytics.Analytics
import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import app.databinding.PrivacyDialogBinding as AcSplashBinding
import com.ixvirex.hotshopping.extension.debounceClick
import com.ixvirex.hotshopping.extension.resetStatusBar
import com.ixvirex.hotshopping.ui.ac.MainActivity
import com.ixvirex.hotshopping.ui.setting.WebActivity
import com.ixvirex.hotshopping.utils.AppUtils
import com.ixvirex.hotshopping.utils.DeviceInfo
import com.ixvirex.hotshopping.utils.init.AppInitializer
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import dagger.hilt.android.AndroidEntryPoint
import data.DataManager
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt

@AndroidEntryPoint
class SplashAc : InjectableActivity(), CancelAdapt {

    /**
     * Resolved on first use, which happens only in the network-waiting path and its cleanup.
     */
    private val connectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // 双击退出应用标识
    private var lastBackPressTime: Long = 0

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Non-null only while the waiting screen is registered for connectivity changes and cleared
     * once unregistered; onBackPressed reads it to choose between a normal back and the
     * double-press exit.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Created lazily and released when the texture is destroyed or, while a network callback is
     * still registered, in onDestroy.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Set only after the prepared player has started; waitForNetwork resumes playback when true
     * and otherwise opens the main screen without waiting.
     */
    private var videoPrepared = false
    /**
     * Wraps the TextureView's SurfaceTexture; it is set before playVideo hands it to the player
     * and cleared before release.
     */
    private var surface: Surface? = null
    /**
     * Carries the delayed pause posted after the first playback, so onDestroy can drop it with
     * removeCallbacksAndMessages.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Calls the binding class's static inflate(LayoutInflater) through reflection, hence the null
     * receiver; NONE skips locking, so the first read must happen on the main thread, and nothing
     * is inflated when initView returns early.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AcSplashBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AcSplashBinding
    }

    /**
     * Ties the player to the TextureView's lifetime: playback is set up only once a surface
     * exists, and the player is released when the surface goes away.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            surface = Surface(surfaceTexture)
            playVideo()
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // 根据新尺寸调整视频大小
            binding.appGuideVideo.videoPlayView.applyCenterCrop(
                mediaPlayer.videoWidth, mediaPlayer.videoHeight
            )
        }

        // Failures while stopping or releasing are swallowed, and returning true lets the
        // TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            // 在 Surface 销毁时释放 MediaPlayer
            try {
                this@SplashAc.surface = null
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (_: Throwable) {
            }
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    /**
     * 创建隐私政策文档点击事件
     */
    private fun createPrivacySpan(): ClickableSpan {
        // Each call returns a new span, so every matched title in the text gets its own instance.
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    this@SplashAc,
                    "https://policy.vendor.example/protocols/shop/privacy_concise.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links take the privacy_link colour without an underline, the same styling in
                // both document spans.
                ds.color = ContextCompat.getColor(this@SplashAc, R.color.privacy_link)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * 创建用户协议文档点击事件
     */
    private fun createUserAgreementSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    this@SplashAc,
                    "https://policy.vendor.example/protocols/shop/user_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@SplashAc, R.color.privacy_link)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * 设置隐私政策内容
     */
    private fun setupPrivacyContent() {
        Analytics.onEvent("esumePrivacyContent")
        binding.privacyArea.visibility = View.VISIBLE
        binding.appGuideVideo.root.visibility = View.VISIBLE
        // Video preparation starts only when this listener reports an available surface.
        binding.appGuideVideo.videoPlayView?.surfaceTextureListener = surfaceTextureListener
        binding.tvAgree.setOnClickListener {
            Analytics.onEvent("AgreePrivacy")
            // Consent and the auto-update choice are stored before AppInitializer.init; on later
            // launches App.onCreate runs the same init because isPrivacyAgreed is then true.
            dataManager.setPrivacyAgreed()
            dataManager.setAutoUpdateOpen(binding.cbAutoUpdate.isChecked)
            AppInitializer.init(application, dataManager)
            // The true flag carries the network check through to proceedToMain, so only this
            // first-run path can end on the network-waiting screen.
            val start = requestPhonePermission(true)
            // false means no permission request was started, for example within 48 hours of the
            // last one, so nothing else will move the flow on.
            if (start.not()) {
                // 如果不需要申请权限，直接执行逻辑
                proceedToMain(true)
            }
        }
        binding.tvCancel.setOnClickListener {
            Analytics.onEvent("CancelPrivacy")
            finish()
        }

        val fullText = getString(R.string.privacy_content)
        val userProtocol = getString(R.string.user_agree_title)
        val privacyText = getString(R.string.privacy_policy_title)

        val spannableText = SpannableString(fullText)
        var startIndex = 0
        var userProtocolIndex: Int
        // Finds every occurrence of the agreement title; a title found at 10 with length 6 gets a
        // span over 10 to 16, and the search resumes at 16, so matches never overlap.
        while (fullText.indexOf(userProtocol, startIndex).also { userProtocolIndex = it } != -1) {
            spannableText.setSpan(
                createUserAgreementSpan(),
                userProtocolIndex,
                userProtocolIndex + userProtocol.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex = userProtocolIndex + userProtocol.length
        }

        // The privacy title search restarts from the beginning, independent of the agreement
        // matches.
        startIndex = 0
        var privacyTextIndex: Int
        while (fullText.indexOf(privacyText, startIndex).also { privacyTextIndex = it } != -1) {
            spannableText.setSpan(
                createPrivacySpan(),
                privacyTextIndex,
                privacyTextIndex + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex = privacyTextIndex + privacyText.length
        }

        binding.tvRich.text = spannableText
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        binding.tvRich.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 启动程序
     *
     * @param checkNetwork 是否需要检查网络
     * @param delayed      是否延迟跳转
     */
    private fun proceedToMain(checkNetwork: Boolean, delayed: Boolean = false) {
        when {
            // Network is checked only when asked; without a connection the flow stays on this
            // screen instead of finishing.
            checkNetwork && !AppUtils.isNetworkConnected(this) -> {
                // 无网络
                waitForNetwork()
            }
            else -> {
                // 有网或无需检查网络
                jumpToMain(delayed)
            }
        }
    }

    /**
     * 跳转主页
     *
     * @param delayed 是否延迟
     */
    private fun jumpToMain(delayed: Boolean = false) {
        if (delayed) {
            // lifecycleScope cancels the coroutine if the activity is destroyed within the 1000
            // ms, and MainActivity is then not started.
            lifecycleScope.launch {
                delay(1000)
                MainActivity.start(this@SplashAc)
                this@SplashAc.finish()
            }
        } else {
            MainActivity.start(this)
            finish()
        }
    }

    /**
     * 等待网络
     */
    private fun waitForNetwork() {
        // The consent area is hidden, leaving the guide video area with its retry button.
        resetStatusBar()
        binding.privacyArea.visibility = View.GONE
        // Both callbacks only refresh the button text; leaving the screen still takes a tap on the
        // button.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                updateNetworkHint()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                updateNetworkHint()
            }
        }

        // 启动网络监听
        connectivityManager
            .registerNetworkCallback(
                NetworkRequest
                    .Builder()
                    .build(),
                networkCallback!!
            )
        // 按钮监听
        binding.appGuideVideo?.networkCheckBtn?.debounceClick {
            // Connectivity is read again at tap time, and the callback is unregistered and nulled
            // before leaving, so back presses and onDestroy see the non-waiting state.
            if (AppUtils.isNetworkConnected(this)) {
                // 有网络直接进入
                networkCallback?.let {
                    connectivityManager.unregisterNetworkCallback(it)
                    networkCallback = null
                }
                jumpToMain()
            }
        }

        // The player was paused 500 ms after preparing; starting it again continues the video
        // behind the waiting screen.
        if (videoPrepared) {
            // 视频已经初始化
            try {
                mediaPlayer.start()
            } catch (_: Throwable) {
                // ignore
            }
        } else {
            // 视频未准备好，直接进入
            jumpToMain()
        }
    }

    /**
     * Network callbacks arrive off the main thread, so each text change is posted to the button's
     * view queue.
     */
    private fun updateNetworkHint() {
        if (AppUtils.isNetworkConnected(this)) {
            binding.appGuideVideo?.networkCheckBtn?.post {
                binding.appGuideVideo?.networkCheckBtn?.text = "检测到您的网络已连接，一键进入热料购物"
            }
        } else {
            binding.appGuideVideo?.networkCheckBtn?.post {
                binding.appGuideVideo?.networkCheckBtn?.text = "网络连接失败，请点击重试"
            }
        }
    }

    /**
     * 权限申请处理
     *
     * @param checkNetwork 是否需要检查网络
     * @param grantedList 成功列表
     * @param deniedList  失败列表
     */
    private fun onPermissionResult(checkNetwork: Boolean, grantedList: List<String?>, deniedList: List<String?>) {
        // 将设备标识符保存在本地
        if (grantedList.contains(Manifest.permission.READ_PHONE_STATE)) {
            // A stored identifier is never replaced; a new one is fetched only when none was
            // saved, and a null result stores nothing.
            val androidId = dataManager.getUuid()
            if (androidId.isNullOrEmpty()) {
                // 之前未获取到设备标识，尝试获取
                val androidId = DeviceInfo.getDeviceId()
                if (androidId != null) {
                    dataManager.setUuid(androidId)
                }
            }
        }
        // Both the already-granted path and the request-result path end here, so a caller of
        // requestPhonePermission that gets true must not proceed again.
        proceedToMain(checkNetwork, false)
    }

    /**
     * 播放视频
     */
    private fun playVideo() {
        try {
            // The raw resource is addressed by an android.resource URI built from the package name
            // and resource id.
            val videoUri = "android.resource://" + packageName + "/" + R.raw.app_guide_video
            mediaPlayer.setDataSource(this, Uri.parse(videoUri))
            mediaPlayer.setSurface(surface)

            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            // 设置准备监听器
            mediaPlayer.setOnPreparedListener {
                try {
                    mediaPlayer.start()
                    // 0.5s后暂停播放
                    mainHandler.postDelayed({ mediaPlayer.pause() }, 500L)
                    // If start throws, this flag stays false and waitForNetwork then opens the
                    // main screen directly.
                    videoPrepared = true
                } catch (_: Throwable) {
                    // ignore
                }
            }

            // 监听视频尺寸变化
            mediaPlayer.setOnVideoSizeChangedListener { player, width, height ->
                binding.appGuideVideo.videoPlayView.applyCenterCrop(player.videoWidth, player.videoHeight)
            }

            // 设置视频画面的缩放模式
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)

            // 开始预加载播放视频
            mediaPlayer.prepareAsync()
        } catch (_: Exception) {
        }
    }

    /**
     * 请求通话权限
     *
     * @param checkNetwork 是否需要检查网络
     * @return true when the permission result handler takes the flow on (a request was started or
     * the permission is already held), so the caller must not proceed itself
     */
    private fun requestPhonePermission(checkNetwork: Boolean): Boolean {
        // 如果有权限
        if (PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            // Already granted: the result handler runs at once with the permission in the granted
            // list and proceeds, so true tells the caller not to proceed again.
            onPermissionResult(
                checkNetwork,
                mutableListOf(Manifest.permission.READ_PHONE_STATE),
                mutableListOf()
            )
            return true
        }

        // 0 means no request has been recorded yet.
        val previousRequestTime = dataManager.getPhonePermissionRequestTime()
        val currentTime: Long = System.currentTimeMillis()
        // The window is 1000 * 60 * 60 * 48 = 172,800,000 ms, which fits in Int; abs also treats a
        // clock set backwards as recent. A request 24 hours ago gives 86,400,000, below the
        // window, so no request is made.
        if (previousRequestTime != 0L && (abs(currentTime - previousRequestTime) < (1000 * 60 * 60 * 48))
        ) {
            // 小于48小时不再申请
            return false
        }

        // 记录上次执行时间
        dataManager.setPhonePermissionRequestTime(System.currentTimeMillis())

        // 申请权限
        PermissionX
            .init(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> -> }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onPermissionResult(checkNetwork, grantedList, deniedList)
            }
        // The timestamp was saved before the dialog shows, so a denial or dismissal still starts
        // the 48-hour window.
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 展示启动页
        Analytics.onEvent("ResumeLaunchPage")
        // When MainActivity is already in the task stack, the layout is never set and the flow
        // goes straight on without the network check.
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // 返回到前台
            proceedToMain(false)
            return
        }
        setContentView(binding.root)

        AutoSize.checkAndInit(application)

        // Returning users take the permission step with the network check off, so they never reach
        // the network-waiting screen.
        if (dataManager.isPrivacyAgreed().not()) {
            // 展示隐私政策条款
            setupPrivacyContent()
        } else {
            // 直接调用逻辑
            val start = requestPhonePermission(false)

            if (start.not()) {
                // 如果不需要申请权限，直接执行逻辑
                proceedToMain(false)
            }
        }

    }

    override fun onBackPressed() {
        // Without a registered callback this screen is not waiting for the network, and back
        // behaves normally.
        if (networkCallback == null) {
            // 未注册网络监听
            super.onBackPressed()
            return
        }
        // 双击退出应用
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            // A second press within 2000 ms of the recorded one exits; otherwise the time is
            // recorded and the exit hint is shown.
            super.onBackPressed()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            showToast(getString(R.string.exit_tip))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending pause so it cannot run after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
        // The player is stopped and released here only while a network callback is still
        // registered; otherwise onSurfaceTextureDestroyed is where it is released.
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
            networkCallback = null
            try {
                surface = null
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (_: Throwable) {
            }
        }
    }
}
