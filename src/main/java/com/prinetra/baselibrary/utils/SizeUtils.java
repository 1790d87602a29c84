/*
 * Converts between dp and pixels with the display density and reads dimension resources as pixels,
 * all through the context held by Utils.
 */
package com.prinetra.baselibrary.utils;

/**
 * Size conversions with the application's display metrics.
 */
public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up: 15 dp at density 1.5 is 22.5, which gives 23
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The pixel size of a dimension resource.
     */
    public static int sizeOfPixel(int dimenRes) {
        return Utils.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
