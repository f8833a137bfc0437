/*
 * UI helpers: a click listener that fires only for rapid repeated clicks, touch cancellation, a
 * main-thread check, setters that skip redundant enabled or visibility updates, lookups that set
 * text or progress on child views, and toast display. showToast, showToastResId and cancelToast
 * share one Toast held weakly in lastToast. Repeated messages therefore replace the text of that
 * same toast instead of queuing new ones.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ViewUtils {
    /**
     * Weak, so the cached toast can be collected once it is no longer referenced. Both show
     * methods recreate it from the application context when the reference is empty.
     */
    private static WeakReference<Toast> lastToast;

    // Fires only when the configured number of clicks land within the interval.
    public abstract static class ThrottledClickListener implements View.OnClickListener {
        /**
         * Uptimes of the most recent clicks, oldest first. The array starts as zeros, which are
         * far older than any real click.
         */
        private final long[] timestamps;
        private final int intervalMs;

        public ThrottledClickListener() {
            this(3, 500);
        }

        public ThrottledClickListener(int capacity, int intervalMs) {
            timestamps = new long[capacity];
            this.intervalMs = intervalMs;
        }

        /**
         * Shifts the window left, records the current time, and passes when the oldest recorded
         * click is within intervalMs. Default example (3, 500): clicks at 1000, 1200 and 1400 ms
         * leave [1000, 1200, 1400], and 1000 >= 1400 - 500, so the third click fires. The first
         * two fail because zeros are still in the window. With capacity 1 every click passes.
         */
        private boolean allowClick() {
            System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
            timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
            return timestamps[0] >= SystemClock.uptimeMillis() - intervalMs;
        }

        @Override
        public void onClick(View view) {
            if (allowClick()) {
                onThrottledClick(view);
            }
        }

        public abstract void onThrottledClick(View view);
    }

    // Cancel a view touch.
    public static void cancelTouch(View view) {
        if (view != null) {
            long time = SystemClock.uptimeMillis();
            // Builds an ACTION_CANCEL event at (0, 0) so the view drops any gesture in progress.
            // The event is recycled after dispatch because obtain takes it from a pool.
            MotionEvent event =
                    MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public static void assertMainThread(Context context) {
        // Throws an AssertionError when called from any thread other than the one running
        // context's main looper.
        if (Thread.currentThread() != context.getMainLooper().getThread()) {
            throw new AssertionError("UnExpected main thread!!!");
        }
    }

    public static void cancelToast() {
        if (lastToast != null && lastToast.get() != null) {
            lastToast.get().cancel();
        }
    }

    public static void setEnabledIfChanged(View view, boolean enabled) {
        // Skips the setter when the state already matches, avoiding a redundant update of the
        // view.
        if (view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Sets max before progress so the new progress is not clamped to the old maximum. A missing id
     * or a view that is not a ProgressBar throws.
     */
    public static void setProgressById(View rootView, int id, int max, int progress) {
        ((ProgressBar) rootView.findViewById(id)).setMax(max);
        ((ProgressBar) rootView.findViewById(id)).setProgress(progress);
    }

    public static void setTextResId(View view, int id, int resid) {
        ((TextView) view.findViewById(id)).setText(resid);
    }

    public static void setTextById(View rootView, int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }

    public static void setVisibilityIfChanged(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    @SuppressLint("ShowToast")
    public static void showToastResId(Context context, int resid) {
        // Reuses the cached toast if it is still reachable, changing only its text. Otherwise it
        // creates one with an empty message from the application context, so no Activity is
        // retained.
        Toast toast = lastToast == null ? null : lastToast.get();
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "",
                    Toast.LENGTH_SHORT);
            lastToast = new WeakReference<>(toast);
        }
        // The local reference keeps the toast alive until it is shown.
        toast.setText(resid);
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, CharSequence cs) {
        // Same reuse as showToastResId, but for a literal CharSequence.
        Toast toast = lastToast == null ? null : lastToast.get();
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "",
                    Toast.LENGTH_SHORT);
            lastToast = new WeakReference<>(toast);
        }
        toast.setText(cs);
        toast.show();
    }
}
