/*
 * Formats a count of seconds as hours:minutes:seconds in two-digit fields, with hours not
 * wrapping; for example, 3725 gives 01:02:05.
 */
package com.prinetra.university.component_live.util;

import java.util.Locale;

public class TimeFormatter {
    public static String formatDuration(long second) {
        long seconds = second % 60;
        long minuteTotal = second / 60;
        long minutes = minuteTotal % 60;
        long hours = minuteTotal / 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
