/*
 * Plays one product video passed in as a parcelable VideoVo argument. onViewCreated builds a GSY
 * player on the bound view, and each onResume starts or resumes it according to the auto-play
 * setting and the Wi-Fi state. VIDEO_STATUS_CHANGE bus events whose tag matches pause or replay
 * it. A checkbox inside the player view controls sound through the shared GSYVideoManager mute
 * flag, checked meaning sound on; it is looked up again on entering fullscreen instead of being
 * kept in a field. The completion and resume callbacks leave the mute flag unchanged.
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
import app.databinding.VideoThumbBinding as FgVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoPlayerBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoPlayerCallback

@AndroidEntryPoint
class VideoFragment : BaseVideoFragment(R.layout.fg_video) {
    private val binding by ViewBindingProperty(FgVideoBinding::class.java)
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Written only in the fullscreen callback and read in onResume, so a new value applies on the
     * next resume.
     */
    private var isFullVideo = false

    companion object {
        private const val VIDEO_ARG_KEY = "KEY_VIDEO"

        /**
         * The video is kept in the arguments bundle so it is still available after re-creation;
         * onViewCreated reads it under the same key.
         */
        fun newInstance(vo: VideoVo): VideoFragment {
            val args = Bundle().apply {
                putParcelable(VIDEO_ARG_KEY, vo)
            }
            return VideoFragment().apply { arguments = args }
        }
    }

    /**
     * Inverted mapping: checked means sound on, unchecked sets mute on the GSYVideoManager
     * instance.
     */
    private fun onMuteToggled(button: CompoundButton, isChecked: Boolean) {
        GSYVideoManager.instance().isNeedMute = !isChecked
    }

    private fun initPlayer(video: VideoVo?) {
        if (video == null) return
        // The listener is attached before the player options are built; the lookup gives null when
        // the layout lacks the view, and then no listener is set.
        val checkbox = binding.videoView.findViewById<CheckBox>(R.id.substitute_fullscreen)
        checkbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onMuteToggled(buttonView, isChecked)
        }
        val thumb = ImageView(requireContext())
        GlideImageLoader.loadImage(requireContext(), video.urlCover, thumb)
        
        // The thumbnail is a detached ImageView loaded through GlideImageLoader. The play tag
        // comes from video.tag, the value onVideoStatusChanged matches against bus events; looping
        // is off.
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
                        val videoHeight: Int = GSYVideoManager.instance().currentVideoHeight
                        val videoWidth: Int = GSYVideoManager.instance().currentVideoWidth
                        // A zero width or height means the size is unknown and leaves isFullVideo
                        // as it was. Example: width 1080 and height 1920 gives true, and width
                        // 1920 and height 1080 gives false.
                        if (videoHeight != 0 && videoWidth != 0) {
                            isFullVideo = videoHeight > videoWidth
                        }
                        // Looked up afresh on each fullscreen entry; if the view is absent, the
                        // mute flag keeps its current value.
                        val videoBnt: CheckBox? = binding.videoView.findViewById(R.id.substitute_fullscreen)
                        if (videoBnt != null) {
                            GSYVideoManager.instance().isNeedMute = !videoBnt.isChecked
                        }
                    }

                    // These only delegate to the base callback, so the mute state chosen with the
                    // checkbox carries past completion and resume.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        super.onClickResume(url, *objects)
                    }
                })
                .build(binding.videoView)
    }

    private fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null without newInstance; initPlayer then returns early, while the bus observer below is
        // still registered.
        val video = arguments?.getParcelable<VideoVo?>(VIDEO_ARG_KEY)
        initPlayer(video)
        val liveTag = "VIDEO_STATUS_CHANGE"
        // Tied to viewLifecycleOwner, so no events reach the fragment after onDestroyView.
        LiveEventBus.get<VideoVo>(liveTag)
                .observe(viewLifecycleOwner) {
                    onVideoStatusChanged(video, it)
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mute is reset after release because the flag lives on the manager instance and would
        // otherwise carry over.
        binding.videoView.release()
        GSYVideoManager.instance().isNeedMute = false
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player's state, so resumeOrStartPlay can continue instead of
        // restarting.
        binding.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Initial playback also starts here, on the first resume after onViewCreated.
        playByAutoMode()
        // portrait videos use a different render type
        if (isFullVideo) {
            GSYVideoType.setRenderType(4)
        } else {
            GSYVideoType.setRenderType(0)
        }
    }

    private fun onVideoStatusChanged(video: VideoVo?, currentVideo: VideoVo) {
        // Ignored unless resumed, so a hidden fragment does not start playing; then a pause event
        // pauses and any other event with a matching tag replays under the auto-play rules.
        if (!isResumed) return
        if (currentVideo.tag == video?.tag) {
            if (currentVideo.pause) {
                binding.videoView.onVideoPause()
            } else {
                playByAutoMode()
            }
        }
    }

    private fun playByAutoMode() {
        // Modes other than these two start nothing. In Wi-Fi-only mode the connection is checked
        // on every call.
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
        // Only the paused state resumes from its position; any other state goes through
        // startPlayLogic.
        if (binding.videoView.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
            binding.videoView.onVideoResume()
        } else {
            binding.videoView.startPlayLogic()
        }
    }
}
