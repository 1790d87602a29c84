/*
 * Reads the platform's status bar height.
 */
package com.prinetra.baselibrary.utils;

import android.app.Activity;
import android.content.res.Resources;

public class BarUtils {

    private BarUtils() {
    }

    /**
     * The status bar height in pixels, 0 when the system gives none.
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks the system dimen up by name at run time. getIdentifier returns 0 when it is
        // absent, which gives 0 here.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
