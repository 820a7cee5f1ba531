package com.example.a14409.countdownday.utils;

import android.content.Context;

import com.jalbedor.sm_fl.common.AndroidJavaScriptInterface;

/**
 * Opens this app's page in the app market.
 */
public class AppMarketUtil {
    public static void goThirdApp(Context context) {
        AndroidJavaScriptInterface.goToMarket(context, context.getPackageName());
    }
}
