// Replaces LoadSir's Callback (com.kingja.loadsir, not served): a stand-in, one state view of a LoadService.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {}

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state view, inflated once; a tap on it reloads unless onReloadEvent consumes it. */
    public View getRootView() {
        // Unlike LoadSir, there is no onBuildView or onViewCreate hook here; the view always comes
        // from the onCreateView layout.
        if (onCreateView() == 0 && rootView != null) return rootView;
        View view = obtainRootView();
        view.setOnClickListener(v -> {
            if (onReloadEvent(context, view)) return;
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        return view;
    }

    public View obtainRootView() {
        if (rootView == null) rootView = View.inflate(context, onCreateView(), null);
        return rootView;
    }

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public boolean getSuccessVisible() {
        return false;
    }

    public void onAttach(Context context, View view) {}

    public void onDetach() {}
}
