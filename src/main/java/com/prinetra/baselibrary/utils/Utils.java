/*
 * Keeps one application-wide Context that every other util reads through getContext, which fails
 * with an exception if init has not run.
 */
package com.prinetra.baselibrary.utils;

import android.content.Context;

/**
 * Holds the application context for the other utils; init it once from the Application.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Storing the application context keeps this static field from holding an Activity alive.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) was not called");
        }
        return context;
    }
}
