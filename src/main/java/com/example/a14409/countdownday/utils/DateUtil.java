/*
 * Gives today's date as text and tells whether the app is still within thirty days of its install.
 */
package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * A month taken as a flat 30 days, in milliseconds.
     */
    private static final long ONE_MONTH = 30L * 24 * 60 * 60 * 1000;

    /** Today as "yyyy-MM-dd". */
    public static String getDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether the app was installed less than a month ago. */
    public static boolean isOnOneMonth(Context context) {
        try {
            // firstInstallTime is kept across updates, so the count runs from the first install.
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed < ONE_MONTH;
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as not within the month.
            return false;
        }
    }
}
