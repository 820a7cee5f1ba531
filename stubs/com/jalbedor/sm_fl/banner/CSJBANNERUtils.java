/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.sm_fl.banner;

public class CSJBANNERUtils {
    public static void onDestory() {
    }
}
