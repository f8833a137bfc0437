/*
 * Wraps QuickLoginManager's one-tap login flow behind a process-wide instance. start installs the
 * auth UI config, then opens the login page with two listeners. The first sets state from its code
 * and reports onError on failure. The second reads the token result and routes it to onSuccess,
 * onFallback or onError, after which release closes the auth page and removes all listeners.
 * prefetchCode and startPrefetchLogging separately initialise the SDK and log prefetched phone
 * info.
 */
package com.ixvirex.hotshopping.clsy;

import android.content.Context;

import loginlistener.InitListener;
import loginlistener.PhoneInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

import quicklogin.QuickLoginManager;

import timber.log.Timber;

public class FastCheckManager {
    public static final String TAG = "FastCheck";

    public static final Integer STATE_SUCCESS = 0;

    public static final Integer STATE_FAILED = 1;

    private static FastCheckManager instance;

    /**
     * Starts as STATE_SUCCESS and changes only in handleFastCheckResult, so getState reports
     * success until a first-step failure arrives.
     */
    private int state = STATE_SUCCESS;

    public static void release() {
        QuickLoginManager.getInstance().finishAuthActivity();
        QuickLoginManager.getInstance().removeAllListeners();
    }

    public static FastCheckManager getInstance() {
        if (instance == null) {
            instance = new FastCheckManager();
        }
        return instance;
    }

    public static void prefetchCode(Context context) {
        QuickLoginManager.getInstance().init(context, "", new InitListener() {
            @Override
            public void onInitResult(int code, String result) {
            }
        });
    }

    private void handleFastCheckResult(FastCheckCallback callback, int code, String result) {
        // 1000 is the success code
        if (code != 1000) {
            state = STATE_FAILED;
            callback.onError();
        } else {
            state = STATE_SUCCESS;
        }
    }

    private static void handleTokenResponse(FastCheckCallback callback, int code, String result) {
        // 1000 carries the token, 1011 asks for another login method
        if (code == 1000) {
            // Stays null if the result isn't valid JSON or lacks a token key, and onSuccess still
            // receives that null.
            String token = null;
            try {
                token = new JSONObject(result).getString("token");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            callback.onSuccess(token);
        } else if (code == 1011) {
            callback.onFallback();
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
        // Runs after every branch, including fallback and error, so any token response closes the
        // auth page and clears the listeners.
        release();
    }

    public Integer getState() {
        return state;
    }

    public void start(Context context, FastCheckCallback callback) {
        // Set before openLoginAuth so the page it opens is built with this config.
        QuickLoginManager.getInstance().setAuthUiConfig(AuthUiConfig.Companion.createAuthConfig(context.getApplicationContext()), null);
        QuickLoginManager.getInstance().openLoginAuth(false,
                (code, result) -> handleFastCheckResult(callback, code, result),
                (code, result) -> handleTokenResponse(callback, code, result));
    }

    public void startPrefetchLogging() {
        QuickLoginManager.getInstance().prefetchPhoneInfo(new PhoneInfoListener() {
            @Override
            public void onPhoneInfoResult(int code, String result) {
                Timber.l("预取号步骤：code=" + code + "result=" + result + "\n");
            }
        });
    }

    public interface FastCheckCallback {
        void onSuccess(String token);

        void onError();

        void onFallback();
    }
}
