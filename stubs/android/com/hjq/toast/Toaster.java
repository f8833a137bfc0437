// Replaces Toaster (com.hjq.toast, getActivity/Toaster, not served): a stand-in with the calls the app makes.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {}

    public static void init(Application app) {
        application = app;
    }

    /** Shows the object's text as a short toast, from any thread; empty text shows nothing. */
    public static void show(Object object) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        CharSequence text = object != null ? object.toString() : "null";
        if (TextUtils.isEmpty(text)) return;
        Runnable show = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else HANDLER.post(show);
    }
}
