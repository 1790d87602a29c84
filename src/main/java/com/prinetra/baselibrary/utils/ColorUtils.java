/*
 * Resolves a color resource against the app context from Utils, so callers need no Context of
 * their own.
 */
package com.prinetra.baselibrary.utils;

import android.support.v4.content.ContextCompat;

public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The color value of a color resource.
     */
    public static int colorOfInt(int colorRes) {
        return ContextCompat.getColor(Utils.getContext(), colorRes);
    }
}
