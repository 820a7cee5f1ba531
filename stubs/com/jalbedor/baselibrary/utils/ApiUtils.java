/* Stand-in for the maker's report API (a remote analytics service): reports are only logged. */
package com.jalbedor.baselibrary.utils;

import android.util.Log;

public class ApiUtils {
    public static void report(String event) {
        Log.d("ApiUtils", event);
    }
}
