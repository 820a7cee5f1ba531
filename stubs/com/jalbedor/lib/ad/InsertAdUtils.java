/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.ad;

import android.app.Activity;

public class InsertAdUtils {
    public static final int AD_TYPE_GDT = 1;
    private static final InsertAdUtils INSTANCE = new InsertAdUtils();

    public static InsertAdUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int adType, int count) {
    }

    public void closeAd() {
    }
}
