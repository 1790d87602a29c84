/*
 * Joins a list of strings into one, with the separator placed only between items.
 */
package com.prinetra.baselibrary.utils;

import java.util.List;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the items with the separator, e.g. ["a", "b"] and "\n" give "a\nb".
     */
    public static String toString(List<String> items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes before every item but the first, so an empty list gives an empty
            // string and there is never a trailing separator.
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
