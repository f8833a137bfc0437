// Replaces AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served): a stand-in keeping the design width and the system density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private float initDensity = -1;
    private float initScaledDensity;
    private int initDensityDpi;
    private int screenWidth;
    private int designWidthInDp;
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads design_width_in_dp from the manifest and adapts every activity created from now on. */
    AutoSizeConfig init(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) designWidthInDp = metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (designWidthInDp <= 0) {
            throw new IllegalArgumentException("you must set design_width_in_dp  in your AndroidManifest file");
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        initDensityDpi = metrics.densityDpi;
        // The width is read once here; AndroidAutoSize updates it on a configuration change such
        // as a rotation.
        screenWidth = metrics.widthPixels;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { adapt(activity); }
            @Override public void onActivityStarted(Activity activity) { adapt(activity); }
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        return this;
    }

    private static void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) AutoSize.cancelAdapt(activity);
        else AutoSize.autoConvertDensity(activity);
    }

    /** True: text ignores the system font scale and scales like the rest of the layout. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    boolean isExcludeFontScale() { return excludeFontScale; }
    float getInitDensity() { return initDensity; }
    float getInitScaledDensity() { return initScaledDensity; }
    int getInitDensityDpi() { return initDensityDpi; }
    int getScreenWidth() { return screenWidth; }
    int getDesignWidthInDp() { return designWidthInDp; }
}
