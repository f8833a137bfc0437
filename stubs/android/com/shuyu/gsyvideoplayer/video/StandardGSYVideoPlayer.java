// Replaces GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): a stand-in player view with
// the real state machine and controls; media runs in GSYVideoManager, no frames are drawn. Subclasses give the layout,
// whose views are found by the library's id names (start, layout_top, layout_bottom, thumb, loading, progress, ...).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import java.util.Locale;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int DISMISS_CONTROL_TIME = 2500;
    private static final int PROGRESS_INTERVAL = 300;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mSurfaceErrorPlay = true;
    protected View mStartButton;
    protected View mLockScreen;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;

    private String mUrl;
    private String mTitle;
    private boolean mLooping;
    private boolean mThumbPlay;
    private boolean mNeedShowWifiTip;
    private boolean mPauseBeforePrepared;
    private int mBackUpPlayingBufferState = -1;
    private long mCurrentPosition;
    private GSYSampleCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mGSYVideoProgressListener;
    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;
    private GestureDetector gestureDetector;

    private final Runnable dismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingClear();
        else if (mCurrentState == CURRENT_STATE_PAUSE) changeUiToPauseClear();
        else if (mCurrentState == CURRENT_STATE_PREPAREING) changeUiToPrepareingClear();
        else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) changeUiToPlayingBufferingClear();
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentMediaListener()) return;
            GSYVideoManager manager = GSYVideoManager.instance();
            long position = manager.getCurrentPosition();
            long duration = manager.getDuration();
            long progress = duration > 0 ? position * 100 / duration : 0;
            int secProgress = manager.getBufferedPercentage();
            if (mProgressBar != null) {
                mProgressBar.setProgress((int) progress);
                mProgressBar.setSecondaryProgress(secProgress);
            }
            if (mBottomProgressBar != null) mBottomProgressBar.setProgress((int) progress);
            if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(stringForTime(position));
            if (mTotalTimeTextView != null) mTotalTimeTextView.setText(stringForTime(duration));
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    private void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mThumbImageViewLayout = find("thumb");
        mLoadingProgressBar = find("loading");
        mBottomProgressBar = find("bottom_progressbar");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mTitleTextView = find("title");
        mLockScreen = find("lock_screen");
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(v -> {
            if (mThumbPlay) clickStartIcon();
        });
        View fullscreen = find("fullscreen");
        if (fullscreen != null) fullscreen.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull();
            else startWindowFullscreen();
        });
        View back = find("back");
        if (back != null) back.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull();
        });
        if (mLockScreen != null) mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                GSYVideoManager manager = GSYVideoManager.instance();
                if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                    manager.seekTo(seekBar.getProgress() * manager.getDuration() / 100);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /**
     * This stub handles only taps and double taps. GSYVideoPlayer also seeks and changes volume or
     * brightness on drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) startDismissControlViewTimer();
        return true;
    }

    // ---- set-up (GSYVideoOptionBuilder) ----

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    // ---- playing ----

    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) return;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(mUrl, mLooping, this);
        startDismissControlViewTimer();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) mPauseBeforePrepared = true;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (isCurrentMediaListener() && manager.isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager manager = GSYVideoManager.instance();
            manager.seekTo(mCurrentPosition);
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Frees the engine if this player is the one using it. */
    public void release() {
        if (isCurrentMediaListener()) GSYVideoManager.releaseAllVideos();
        removeCallbacks(progressTask);
        removeCallbacks(dismissControlTask);
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mNeedShowWifiTip && !isWifiConnected()) {
                showWifiDialog();
                return;
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            mCurrentPosition = GSYVideoManager.instance().getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            if (isCurrentMediaListener()) {
                GSYVideoManager.instance().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            } else {
                startPlayLogic();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    dialog.dismiss();
                    startPlayLogic();
                })
                .setNegativeButton("停止播放", (dialog, which) -> dialog.dismiss())
                .show();
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    // ---- engine events (GSYVideoManager) ----

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** The engine was taken from this player: back to the normal state. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(null);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mBackUpPlayingBufferState = mCurrentState;
            if (mCurrentState != CURRENT_STATE_PREPAREING) setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mBackUpPlayingBufferState != -1) {
            if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) setStateAndUi(mBackUpPlayingBufferState);
            mBackUpPlayingBufferState = -1;
        }
    }

    // ---- fullscreen: a second player of the same class over the activity's content ----

    private void startWindowFullscreen() {
        // GSYVideoPlayer can hide the action and status bars on entering fullscreen. This stub
        // only lays a second player over the content view.
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, boolean.class).newInstance(getContext(), true);
        } catch (ReflectiveOperationException e) {
            return;
        }
        full.mSmallPlayer = this;
        mFullPlayer = full;
        full.setUp(mUrl, mTitle);
        full.mLooping = mLooping;
        full.mNeedShowWifiTip = mNeedShowWifiTip;
        full.mThumbPlay = mThumbPlay;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        full.mCurrentPosition = mCurrentPosition;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handOver(this, full);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
    }

    private void backFromFull() {
        StandardGSYVideoPlayer small = mSmallPlayer;
        if (small == null) return;
        ((ViewGroup) getParent()).removeView(this);
        small.mFullPlayer = null;
        small.mCurrentPosition = mCurrentPosition;
        handOver(this, small);
    }

    /** The player that is shown takes over the engine and the state. */
    private static void handOver(StandardGSYVideoPlayer from, StandardGSYVideoPlayer to) {
        if (from.isCurrentMediaListener()) GSYVideoManager.instance().setListener(to);
        to.setStateAndUi(from.mCurrentState);
        from.removeCallbacks(from.progressTask);
        from.removeCallbacks(from.dismissControlTask);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- UI per state ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                post(progressTask);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                removeCallbacks(dismissControlTask);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                removeCallbacks(dismissControlTask);
                if (mBottomProgressBar != null) mBottomProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Controls (top and bottom bars, lock), start button, loading, thumb, bottom progress. */
    private void showUi(boolean controls, int start, int loading, int thumb, int bottomProgress) {
        int bars = controls ? VISIBLE : INVISIBLE;
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mLockScreen, controls && mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    protected void changeUiToNormal() { showUi(true, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToPreparingShow() { showUi(true, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPrepareingClear() { showUi(false, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingShow() { showUi(true, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingClear() { showUi(false, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE); }
    protected void changeUiToPauseShow() { showUi(true, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPauseClear() { showUi(false, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE); }
    protected void changeUiToPlayingBufferingShow() { showUi(true, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingBufferingClear() { showUi(false, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE); }
    protected void changeUiToCompleteShow() { showUi(true, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToCompleteClear() { showUi(false, VISIBLE, INVISIBLE, VISIBLE, VISIBLE); }
    protected void changeUiToError() { showUi(false, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }

    /** A tap shows the controls of the current state, or hides them if they show. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer == null) return;
        boolean shown = mBottomContainer.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) clickStartIcon();
    }

    /**
     * Minutes keep counting past an hour, so 3725000 ms gives "62:05". GSYVideoPlayer adds an
     * hours field: "1:02:05".
     */
    private static String stringForTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
