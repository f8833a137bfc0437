package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Counts the app's started activities; the app is in the foreground while any is started. */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so all instances share it, and registering two trackers counts each start twice.
     */
    private static int startedCount;

    /**
     * The context is not used.
     */
    public ForegroundTracker(Context context) {
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When moving between activities the next one starts before the last stops, so the count
        // stays above 0.
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
