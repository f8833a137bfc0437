// Replaces GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer, not served): a stand-in; the player's events,
// each empty here for a subclass to override. Arguments: the URL, then the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onEnterFullscreen(String url, Object... objects) {}

    public void onAutoComplete(String url, Object... objects) {}

    public void onClickResume(String url, Object... objects) {}
}
