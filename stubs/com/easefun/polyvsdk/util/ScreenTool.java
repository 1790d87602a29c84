// Stand-in for the Polyv video player (ijk generation): hides the status bar while the screen is landscape.
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenTool {

    /** Width and height of the screen in pixels. */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Full screen in landscape, status bar back in portrait. */
    public static void reSetStatusBar(Activity activity) {
        if (PolyvScreenUtils.isLandscape(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** When the status bar comes back in landscape, it is hidden again after delayMillis. */
    public static void setHideStatusBarListener(final Activity activity, final long delayMillis) {
        final View decor = activity.getWindow().getDecorView();
        decor.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && PolyvScreenUtils.isLandscape(activity)) {
                    decor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reSetStatusBar(activity);
                        }
                    }, delayMillis);
                }
            }
        });
    }
}
