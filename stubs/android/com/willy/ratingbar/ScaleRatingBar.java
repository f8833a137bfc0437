// Replaces ScaleRatingBar (com.willy.ratingbar, not served): a stand-in star bar; the framework RatingBar keeps and draws the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
