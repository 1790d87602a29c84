/*
 * Both parsers trim first, e.g. " 42 " gives 42, while "4.2" or "abc" give 0.
 */
package com.prinetra.baselibrary.utils;

/**
 * Lenient number parsing of server strings: null, blank or malformed values give 0.
 */
public class DataUtils {

    private DataUtils() {
    }

    /**
     * Parses the value's toString, so an Integer 7 gives 7. Numbers outside int range throw
     * NumberFormatException and give 0.
     */
    public static int str2Int(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long str2Long(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
