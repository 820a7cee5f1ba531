/*
 * Stand-in for the maker's sign-in SDK date checks: DateTimeSP says whether a "yyyy-MM-dd HH:mm:ss"
 * (or "yyyy-MM-dd") time has passed, an unreadable one counting as passed; DateTimeSPYear says whether an
 * expiry lies more than LIFETIME_YEARS ahead, which the service gives to lifetime VIPs.
 */
package com.jalbedor.login.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtilsDevices {
    public static final int LIFETIME_YEARS = 50;

    private static Date parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static boolean DateTimeSP(String time) {
        Date date = parse(time);
        return date == null || !date.after(new Date());
    }

    public static boolean DateTimeSPYear(String time) {
        Date date = parse(time);
        Calendar lifetime = Calendar.getInstance();
        lifetime.add(Calendar.YEAR, LIFETIME_YEARS);
        return date != null && date.after(lifetime.getTime());
    }
}
