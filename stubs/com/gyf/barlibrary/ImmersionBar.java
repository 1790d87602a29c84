/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary): lets an activity's content reach under a colored,
 * transparent-by-default status bar. fitsSystemWindows keeps the content below the bar, titleBar pads a
 * title view by the bar's height, statusBarView sizes a placeholder view to it, and statusBarDarkFont
 * asks for dark status bar icons. init() applies the settings to the window.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private boolean fits;
    private boolean navigationBarWithKitkat = true;
    private View titleBar;
    private boolean titleBarPadded;
    private View statusBarView;
    private final Map<String, ImmersionBar> tags = new HashMap<>();

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Dark status bar icons exist from Android 6.0 on. */
    public static boolean isSupportStatusBarDarkFont() {
        // Only the platform version is checked here, unlike ImmersionBar, which also reports true
        // on some vendor systems that have their own dark-icon support before Android 6.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Keeps the activity's content below the status bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /** The status bar's color, a color resource. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** Whether the navigation bar is also made translucent on Android 4.4 (4.4 only). */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        this.navigationBarWithKitkat = enable;
        return this;
    }

    /** A view at the top of the screen that gets the status bar's height added as top padding. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    /** A placeholder view in the activity, sized to the status bar and given its color. */
    public ImmersionBar statusBarView(int viewId) {
        this.statusBarView = activity.findViewById(viewId);
        return this;
    }

    /** Keeps a copy of the current settings under the tag. */
    public ImmersionBar addTag(String tag) {
        ImmersionBar copy = new ImmersionBar(activity);
        copy.statusBarColor = statusBarColor;
        copy.darkFont = darkFont;
        copy.fits = fits;
        copy.navigationBarWithKitkat = navigationBarWithKitkat;
        copy.titleBar = titleBar;
        copy.statusBarView = statusBarView;
        tags.put(tag, copy);
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && navigationBarWithKitkat) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
            content.getChildAt(0).requestApplyInsets();
        }
        int height = getStatusBarHeight();
        if (titleBar != null && !titleBarPadded) {
            // Padded once only, however often init runs.
            titleBarPadded = true;
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = height;
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(statusBarColor);
        }
    }

    public void destroy() {
        tags.clear();
        titleBar = null;
        statusBarView = null;
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
