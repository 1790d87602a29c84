/*
 * Date helpers built on shared SimpleDateFormat patterns in the default locale. They cover week
 * start and week index, a yyyyMMdd number, chat-style relative time labels and day-level
 * comparison. Relative labels compare whole local days through localDay, so day boundaries fall at
 * local midnight. Their minute checks use raw epoch minutes.
 */
package com.prinetra.university.common_work.ui;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtil {
    /**
     * Patterns with EEE or EE give localized weekday names, so labels follow the device locale.
     */
    public static final DateFormat DATE_WITH_WEEKDAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd   EEE", Locale.getDefault());
    public static final DateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy年", Locale.getDefault());
    public static final DateFormat MONTH_FORMAT = new SimpleDateFormat("M月", Locale.getDefault());
    public static final DateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static final DateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public static final DateFormat SLASH_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static final DateFormat WEEKDAY_SHORT_FORMAT = new SimpleDateFormat("EE", Locale.getDefault());
    public static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat YESTERDAY_TIME_FORMAT = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault());
    public static final DateFormat WEEKDAY_TIME_FORMAT = new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
    public static final DateFormat FULL_DATETIME_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());

    public static Calendar getWeekStartCalendar(Date date) {
        Calendar weekDay = Calendar.getInstance();
        weekDay.setTime(date);
        // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves to the Monday of the
        // week that contains date, keeping the time of day. A Sunday therefore goes back six days.
        weekDay.setFirstDayOfWeek(Calendar.MONDAY);
        weekDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return weekDay;
    }

    public static int getWeekIndex(Date date, int monthOffset) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        Calendar weekCal = Calendar.getInstance();
        weekCal.setTime(date);
        weekCal.add(Calendar.MONTH, -monthOffset);
        int dayOfMonth = dateCal.get(Calendar.DAY_OF_MONTH);
        int dayOfNextMonth = dayOfMonth + 1;
        int dayCountOfLastMonth = weekCal.getActualMinimum(Calendar.DAY_OF_MONTH);
        if (dayCountOfLastMonth > dayOfNextMonth) {
            weekCal.add(Calendar.MONTH, 1);
            weekCal.set(Calendar.DAY_OF_MONTH, dayOfNextMonth - dayCountOfLastMonth);
        } else {
            // For offset 0 and day 10, weekCal becomes day 11 of the same month.
            weekCal.set(Calendar.DAY_OF_MONTH, dayOfNextMonth);
        }

        int i = 1;
        // The gap is measured in whole UTC epoch days. Each pass moves dateCal back seven days,
        // widening the gap by seven, and the loop stops once weekCal is 0 to 6 days after dateCal.
        // With offset 0 and day 10 the gap is already 1, so 1 is returned.
        while (weekCal.getTimeInMillis() / 1000 / 60 / 60 / 24 - dateCal.getTimeInMillis() / 1000 / 60 / 60 / 24 < 0
                || weekCal.getTimeInMillis() / 1000 / 60 / 60 / 24 - dateCal.getTimeInMillis() / 1000 / 60 / 60 / 24 > 6) {
            dateCal.add(Calendar.DATE, -7);
            i++;
        }
        return i;
    }

    public static long getDateAsLong(Date date) {
        // Formats the date as yyyyMMdd and parses the digits, so the eight-digit results order the
        // same way as the calendar days.
        return DataUtils.str2Long(TimeUtils.date2String(date, new SimpleDateFormat("yyyyMMdd", Locale.getDefault())));
    }

    public static float parseFloatSafe(String value) {
        try {
            // Any failure, including a null or non-numeric string, is printed and yields 0, which
            // looks the same as a real "0".
            return Float.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatSmartTime(long beforeTime) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // cal now holds this week's Monday at the current time of day, and localDay reduces it to
        // a day number.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long weekFirst = cal.getTimeInMillis();
        long currentTime = System.currentTimeMillis();
        long beforeDay = localDay(beforeTime);
        long currentDay = localDay(currentTime);
        long weekFirstDay = localDay(weekFirst);

        // Same local day gives HH:mm, and the previous day gives 昨天 HH:mm. Seven or more days
        // after this Monday gives weekday and time. Everything else, including earlier days this
        // week, gets the full date and time.
        if(currentDay==beforeDay){
            return TimeUtils.date2String(new Date(beforeTime), TIME_FORMAT);
        }else if (currentDay - beforeDay == 1) {
            return TimeUtils.date2String(new Date(beforeTime), YESTERDAY_TIME_FORMAT);
        } else if (beforeDay - weekFirstDay >= 7) {
            return TimeUtils.date2String(new Date(beforeTime), WEEKDAY_TIME_FORMAT);
        } else {
            return TimeUtils.date2String(new Date(beforeTime), FULL_DATETIME_FORMAT);
        }
    }

    public static String formatFriendlyTime(long beforeTime) {
        long currentTime = System.currentTimeMillis();
        long beforeMinute = beforeTime / 1000 / 60;
        long beforeDay = localDay(beforeTime);
        long currentMinute = currentTime / 1000 / 60;
        long currentDay = localDay(currentTime);
        // Local days are checked first, widest gap down: 7 or more give yyyy/MM/dd, 2 to 6 give a
        // short weekday, and 1 gives 昨天 even across midnight. On the same day, 30 minutes ago
        // gives HH:mm, 5 gives 5分钟前, and 0, 1 or a future time gives 刚刚.
        if (currentDay - beforeDay >= 7) {
            return TimeUtils.date2String(new Date(beforeTime), SLASH_DATE_FORMAT);
        }else if(currentDay - beforeDay >= 2){
            return TimeUtils.date2String(new Date(beforeTime), WEEKDAY_SHORT_FORMAT);
        } else if (currentDay - beforeDay >= 1) {
            return "昨天";
        } else if (currentMinute - beforeMinute > 10) {
            return TimeUtils.date2String(new Date(beforeTime), TIME_FORMAT);
        } else if (currentMinute - beforeMinute > 1) {
            return (currentMinute - beforeMinute) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /** Days since the epoch in the device's time zone, so a day starts at local midnight. */
    private static long localDay(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / 1000 / 60 / 60 / 24;
    }

    public static int compareDateMillis(long d1, long d2) {
        // Both calendars use the default time zone, so the comparison is between local dates.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(new Date(d1));
        cal2.setTime(new Date(d2));
        return compareCalendarDays(cal1, cal2);
    }

    /**
     * Returns -1, 0 or 1 by comparing year, then month, then day of month, ignoring time of day.
     * For example, 08:00 and 22:00 on the same day give 0.
     */
    public static int compareCalendarDays(Calendar cal1, Calendar cal2) {
        if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) < cal2.get(Calendar.MONTH) ||
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                        && cal1.get(Calendar.DAY_OF_MONTH) < cal2.get(Calendar.DAY_OF_MONTH)) return -1;

        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) {
            return 0;
        }

        return 1;
    }
}
