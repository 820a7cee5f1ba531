package com.example.a14409.countdownday.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date rules of the entries, on "yyyy-MM-dd" dates counted in whole days from today.
 */
public class Utils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static Calendar calendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    /** Whole days from today to date: negative once the date has passed. */
    public static long days(String date) {
        Calendar today = calendar(DateUtil.getDay());
        return Math.round((calendar(date).getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    public static String getDayOfWeek(String date) {
        return WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The days left until date, or "0" when it is today or has passed. */
    public static String dateDiff(String date) {
        return String.valueOf(Math.max(0, days(date)));
    }

    /** The days since date, or "0" when it is today or still ahead. */
    public static String dateDiffOut(String date) {
        return String.valueOf(Math.max(0, -days(date)));
    }

    /** The ticking part of a list row: the time left today while date is ahead, else the time passed today. */
    public static String dayTime(String date) {
        Calendar now = Calendar.getInstance();
        int seconds = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 60 + now.get(Calendar.SECOND);
        if (days(date) > 0) {
            seconds = 24 * 60 * 60 - seconds;
        }
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
