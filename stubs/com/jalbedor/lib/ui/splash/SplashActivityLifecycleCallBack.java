/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.ui.splash;

public class SplashActivityLifecycleCallBack {
    public static boolean showAd;

    public static void apuseLoop() {
    }
}
