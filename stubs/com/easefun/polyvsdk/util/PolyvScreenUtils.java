// Stand-in for the Polyv video player: screen helpers.
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.content.res.Configuration;

public class PolyvScreenUtils {

    /** The height of a 16:9 picture of the given width. */
    public static int generateHeight16_9(int width) {
        return width * 9 / 16;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
