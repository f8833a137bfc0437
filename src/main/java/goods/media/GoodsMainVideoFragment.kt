/*
 * Shows one product video passed in as a parcelable VideoVo argument. onViewCreated builds a GSY
 * player on the bound view, and each onResume starts or resumes it according to the auto-play
 * setting read from SettingsViewModel (always, or only on Wi-Fi). A checkbox inside the player
 * layout works as a sound switch on the shared GSYVideoManager mute flag: checked clears it,
 * unchecked sets it. Events posted on the VIDEO_STATUS_CHANGE bus pause or replay the player when
 * their tag matches this video and the fragment is resumed. isFullVideo, measured on entering
 * fullscreen, picks the render type applied on later resumes.
 */
package goods.media

import app.prefs.AppPreferencesHelper
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.NetworkUtils
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.local.vo.VideoVo
import com.ixvirex.hotshopping.extension.ViewBindingProperty
import com.ixvirex.hotshopping.ui.setting.SettingsViewModel
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.databinding.GoodsVideoBinding as FragmentGoodsMainVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoPlayerBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoPlayerCallback

@AndroidEntryPoint
class GoodsMainVideoFragment : BaseGoodsMediaFragment(R.layout.fragment_goods_main_video) {
    private val binding by ViewBindingProperty(FragmentGoodsMainVideoBinding::class.java)
    private val viewModel by viewModels<SettingsViewModel>()

    /**
     * Kept from initPlayer so the fullscreen callback can reapply its checked state to the mute
     * flag; stays null when no video was given or the player layout has no such view.
     */
    private var substituteFullscreenCheckBox: CheckBox? = null
    /**
     * Set only when fullscreen is entered and read only in onResume, so a new value takes effect
     * on the next resume, not immediately.
     */
    private var isFullVideo = false

    companion object {
        private const val VIDEO_ARG_KEY = "KEY_VIDEO"

        /**
         * The video travels in the arguments bundle, so it is still there when the system
         * re-creates the fragment; onViewCreated reads it back under the same key.
         */
        fun newInstance(vo: VideoVo): GoodsMainVideoFragment {
            val args = Bundle().apply {
                putParcelable(VIDEO_ARG_KEY, vo)
            }
            return GoodsMainVideoFragment().apply { arguments = args }
        }
    }

    /**
     * Inverted mapping: a checked box means sound on. The flag is set on the GSYVideoManager
     * instance rather than on this player view.
     */
    private fun onMuteToggled(button: CompoundButton, isChecked: Boolean) {
        GSYVideoManager.instance().isNeedMute = !isChecked
    }

    private fun initPlayer(video: VideoVo?) {
        // Without a video no player options are built, and substituteFullscreenCheckBox stays
        // null.
        if (video == null) return
        val thumb = ImageView(requireContext())
        GlideImageLoader.loadImage(requireContext(), video.urlCover, thumb)
        
        // The thumbnail is loaded into a detached ImageView and handed to the player. The play tag
        // comes from video.tag, the same value onVideoStatusChanged compares against bus events;
        // looping is off, so playback ends in onAutoComplete.
        VideoPlayerBuilder()
                .setCacheWithPlay(true)
                .setIsTouchWiget(false)
                .setNeedShowWifiTip(true)
                .setUrl(video.urlVideo)
                .setThumbImageView(thumb)
                .setThumbPlay(true)
                .setPlayTag(video.tag)
                .setLooping(false)
                .setVideoTitle("测试视频")
                .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    onProgress(progress, secProgress, currentPosition, duration)
                }
                .setVideoAllCallBack(object : VideoPlayerCallback() {
                    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                        super.onEnterFullscreen(url, *objects)
                        // A width or height of zero means the size is not known yet, and
                        // isFullVideo then keeps its previous value. Example: width 720 and height
                        // 1280 gives 1280 > 720, so isFullVideo becomes true.
                        val videoHeight: Int = GSYVideoManager.instance().currentVideoHeight
                        val videoWidth: Int = GSYVideoManager.instance().currentVideoWidth
                        if (videoHeight != 0 && videoWidth != 0) {
                            isFullVideo = videoHeight > videoWidth
                        }
                        // Reapplies the inline checkbox to the mute flag on entering fullscreen,
                        // so an unchecked box still means muted there.
                        substituteFullscreenCheckBox?.let {
                            GSYVideoManager.instance()
                                    .isNeedMute =
                                !it.isChecked
                        }
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        // Finishing playback and resuming from the play button both clear mute,
                        // whatever the checkbox shows.
                        GSYVideoManager.instance().isNeedMute = false
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        super.onClickResume(url, *objects)
                        GSYVideoManager.instance().isNeedMute = false
                    }
                })
                .build(binding.videoPlayer)
        // Playback starts in onResume, according to the auto-play mode.

        substituteFullscreenCheckBox = binding.videoPlayer.findViewById(R.id.substitute_fullscreen)
        // Each toggle writes the mute flag at once through onMuteToggled.
        substituteFullscreenCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onMuteToggled(buttonView, isChecked)
        }
    }

    private fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was not created through newInstance; initPlayer then returns
        // early, but the bus observer is still registered.
        val video = arguments?.getParcelable<VideoVo?>(VIDEO_ARG_KEY)
        initPlayer(video)
        val liveTag = "VIDEO_STATUS_CHANGE"
        // Observing with viewLifecycleOwner ends the subscription with the view, matching the
        // release in onDestroyView.
        LiveEventBus.get<VideoVo>(liveTag)
                .observe(viewLifecycleOwner) {
                    onVideoStatusChanged(video, it)
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mute flag is reset here because it lives on the manager instance, not on the
        // released view.
        binding.videoPlayer.release()
        GSYVideoManager.instance().isNeedMute = false
    }

    override fun onPause() {
        super.onPause()
        // Paused rather than released, so the next onResume takes the resume branch of
        // resumeOrStartPlay.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and is where initial playback begins.
        playByAutoMode()
        // portrait videos use a different render type
        if (isFullVideo) {
            GSYVideoType.setRenderType(4)
        } else {
            GSYVideoType.setRenderType(0)
        }
    }

    private fun onVideoStatusChanged(video: VideoVo?, currentVideo: VideoVo) {
        // Events received while not resumed are dropped. Otherwise only an event whose tag equals
        // this video's tag acts: a pause event pauses, any other replays under the auto-play
        // rules.
        if (!isResumed) return
        if (currentVideo.tag == video?.tag) {
            if (currentVideo.pause) {
                binding.videoPlayer.onVideoPause()
            } else {
                playByAutoMode()
            }
        }
    }

    private fun playByAutoMode() {
        // Any mode other than these two starts nothing. Wi-Fi-only mode checks the connection on
        // every call, so a later resume on Wi-Fi can still start playback.
        when (viewModel.playAutoMode) {
            AppPreferencesHelper.PLAY_AUTO_MODE_ALL_VALUE -> {
                resumeOrStartPlay()
            }
            AppPreferencesHelper.PLAY_AUTO_MODE_WIFI_ONLY_VALUE -> {
                if (NetworkUtils.isWifiConnected()) {
                    resumeOrStartPlay()
                }
            }
        }
    }

    private fun resumeOrStartPlay() {
        // A paused player continues from where it stopped; every other state goes through
        // startPlayLogic.
        if (binding.videoPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
            binding.videoPlayer.onVideoResume()
        } else {
            binding.videoPlayer.startPlayLogic()
        }
    }
}
