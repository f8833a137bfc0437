// Replaces AndroidAutoSize's AutoSize (me.jessyan.autosize, not served): a stand-in that scales each activity's density to the design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {}

    /** Starts adapting activities unless that already happened. */
    public static void checkAndInit(Application application) {
        if (AutoSizeConfig.getInstance().getInitDensity() == -1) {
            AutoSizeConfig.getInstance().init(application);
        }
    }

    /** Density = screen width in px / design width in dp, for the activity and the application. */
    static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float density = (float) config.getScreenWidth() / config.getDesignWidthInDp();
        float scaledDensity = config.isExcludeFontScale()
                ? density : density * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(activity, density, scaledDensity, (int) (density * DisplayMetrics.DENSITY_DEFAULT));
    }

    static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        setDensity(activity, config.getInitDensity(), config.getInitScaledDensity(), config.getInitDensityDpi());
    }

    private static void setDensity(Activity activity, float density, float scaledDensity, int densityDpi) {
        for (DisplayMetrics metrics : new DisplayMetrics[] {
                activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
    }
}
