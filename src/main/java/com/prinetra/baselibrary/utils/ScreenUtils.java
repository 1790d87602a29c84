/*
 * Reports the current display size in pixels from the application context's metrics, so Utils.init
 * must have run first.
 */
package com.prinetra.baselibrary.utils;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
