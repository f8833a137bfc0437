// Replaces GSYVideoPlayer's GSYVideoProgressListener (com.shuyu.gsyvideoplayer, not served): a stand-in.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
