/*
 * Formats a byte count with B, KB or MB, using Locale.US so the decimal mark is always a dot.
 */
package com.prinetra.university.util;

import java.util.Locale;

public class CacheUtils2 {
    /**
     * A byte count as text with two decimals: 512 gives "512B", 1536 gives "1.50KB", 3145728
     * gives "3.00MB".
     */
    public static String formatSize(int size) {
        // Negative sizes take this branch too, for example -5 gives "-5B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        // There is no larger unit: the int maximum gives "2048.00MB".
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }
}
