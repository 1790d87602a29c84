package com.tornetec.besttimer.pluginwidget.utils;

import android.content.Context;

public class SizeUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
