/*
 * Counts characters above 127 so callers can add the count to the plain length to get a
 * width-weighted length.
 */
package com.prinetra.university.util;

/**
 * Names are limited by width: a character beyond ASCII (e.g. Chinese) counts twice.
 */
public class CharCountUtils {

    /**
     * The number of characters beyond ASCII, i.e. what they add to the plain length.
     */
    public static int countExtraChars(CharSequence s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts UTF-16 units, so "ab中" gives 1 (weighted length 4), and a character outside
            // the Basic Multilingual Plane counts as 2.
            if (s.charAt(i) > 127) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the same count as countExtraChars.
     */
    public static int getExtraLength(CharSequence s) {
        return countExtraChars(s);
    }
}
