// Replaces Alibaba's FeedbackAPI (com.alibaba.sdk.android.feedback, not served): a stand-in; the feedback service is not rebuilt, so its screen never opens.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public final class FeedbackAPI {
    private static Application application;

    private FeedbackAPI() {}

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void openFeedbackActivity() {
        // It only logs a warning here, where FeedbackAPI opens its feedback screen; the key and
        // secret given to init are ignored.
        Log.w("FeedbackAPI", application == null ? "not initialized" : "feedback service not available");
    }
}
