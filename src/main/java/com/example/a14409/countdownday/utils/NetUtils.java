package com.example.a14409.countdownday.utils;

import android.util.Log;

public class NetUtils {
    /** This build has no push service, so there is no token to report: it is only logged. */
    public static void reportPushToken() {
        Log.d("NetUtils", "no push token to report");
    }
}
