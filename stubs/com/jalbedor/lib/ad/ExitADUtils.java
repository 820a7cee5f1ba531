/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.ad;

public class ExitADUtils {
    private static final ExitADUtils INSTANCE = new ExitADUtils();

    public static ExitADUtils getInstance() {
        return INSTANCE;
    }

    public void onDestroy() {
    }
}
