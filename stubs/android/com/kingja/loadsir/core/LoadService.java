// Replaces LoadSir's LoadService (com.kingja.loadsir, not served): a stand-in switching a registered view between its states.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final Context context;
    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> preCallback;

    LoadService(View content, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        context = content.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        content.setVisibility(View.INVISIBLE);
        loadLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callbacks.put(SuccessCallback.class, new SuccessCallback(content, context, onReloadListener));
        // Each registered view gets its own copy of every state, as the state views belong to one layout.
        for (Callback callback : builder.callbacks) {
            Callback copy;
            try {
                copy = callback.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                copy = callback;
            }
            callbacks.put(callback.getClass(), copy.setCallback(null, context, onReloadListener));
        }
        if (builder.defaultCallback != null) showCallback(builder.defaultCallback);
        else showSuccess();
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        checkCallbackExist(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) showCallbackView(callback);
        else new Handler(Looper.getMainLooper()).post(() -> showCallbackView(callback));
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        checkCallbackExist(callback);
        transport.order(context, callbacks.get(callback).obtainRootView());
        return this;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (preCallback == status) return;
        if (preCallback != null) callbacks.get(preCallback).onDetach();
        if (loadLayout.getChildCount() > 1) loadLayout.removeViewAt(1);
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (status == SuccessCallback.class) {
            success.show();
        } else {
            Callback callback = callbacks.get(status);
            success.showWithCallback(callback.getSuccessVisible());
            View view = callback.getRootView();
            loadLayout.addView(view);
            callback.onAttach(context, view);
        }
        preCallback = status;
    }

    private void checkCallbackExist(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", callback.getSimpleName()));
        }
    }
}
