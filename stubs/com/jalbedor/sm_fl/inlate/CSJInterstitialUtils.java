/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.sm_fl.inlate;

import android.content.Context;
import android.widget.FrameLayout;

public class CSJInterstitialUtils {
    public static void initBannerAd(Context context, FrameLayout container) {
    }
}
