// Replaces GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served): a stand-in; it keeps the render type,
// which the stand-in player does not use, as it draws no video frames.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int renderType;

    private GSYVideoType() {}

    public static void setRenderType(int type) {
        renderType = type;
    }
}
