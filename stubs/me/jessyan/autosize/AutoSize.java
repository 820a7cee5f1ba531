/* Replacement for AndroidAutoSize (not served): scales the density so the screen is DESIGN_WIDTH_DP wide. */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rescales activity and application density so the screen spans the design width in dp.
 */
public class AutoSize {
    /**
     * Fixed here; AndroidAutoSize reads the design width from its configuration.
     */
    public static final float DESIGN_WIDTH_DP = 360f;

    public static void autoConvertDensityOfGlobal(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = activity.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH_DP;
        apply(activity, density, density * system.scaledDensity / system.density);
    }

    /** Puts the system's own density back. */
    public static void cancelAdapt(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        apply(activity, system.density, system.scaledDensity);
    }

    private static void apply(Activity activity, float density, float scaledDensity) {
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = scaledDensity;
        }
    }
}
