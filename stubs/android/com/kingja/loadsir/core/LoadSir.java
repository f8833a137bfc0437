// Replaces LoadSir (com.kingja.loadsir, not served): a stand-in holding the app-wide state views and registering content views.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder = new Builder();

    private LoadSir() {}

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    /** Wraps the view in a load layout put in its place; it starts in the default state. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // Only a View target works in this stub. LoadSir also accepts an Activity, which this cast
        // rejects.
        return new LoadService<>((View) target, onReloadListener, builder);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        final List<Callback> callbacks = new ArrayList<>();
        Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            getDefault().builder = this;
        }
    }
}
