// Replaces Umeng share's UMImage (com.umeng.socialize, not served): a stand-in holding the image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** A drawable resource id, a Bitmap or an image URL. */
    public final Object image;

    public UMImage(Context context, int resId) {
        image = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, String url) {
        image = url;
    }
}
