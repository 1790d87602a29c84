/*
 * Turns epoch milliseconds or Dates into text with shared DateFormat instances built once with the
 * default locale, and builds a relative label that picks its pattern by comparing the time with
 * today and yesterday. The public formats are meant to be passed back into millis2String or
 * date2String.
 */
package com.prinetra.baselibrary.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of epoch milliseconds.
 */
public class TimeUtils {

    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final DateFormat TIME_FORMAT_2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateFormat TIME_FORMAT_3 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static final DateFormat TIME_FORMAT_6 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final DateFormat TIME_FORMAT_20 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private TimeUtils() {
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Chat-style time label: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
     * else "yyyy-MM-dd HH:mm".
     */
    public static String getTimeShowFromBBS(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add carries into the year, so on the first day of a year yesterday falls on the
        // last day of the previous year, and sameDay still matches it.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else if (sameDay(yesterday, then)) {
            pattern = "昨天 HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        // A new format is built on each call because the pattern changes with the case.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both fields must match, because day of year alone would treat the same day in different
        // years as one.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
