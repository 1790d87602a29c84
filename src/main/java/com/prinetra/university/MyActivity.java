/*
 * Base for activities that share one window setup and the same lifecycle hooks. onCreate registers
 * the activity with the event bus, removes the title bar and makes the status bar translucent and
 * tinted. It then inflates the subclass layout from getLayoutId and calls initViews. onResume and
 * onPause forward to the analytics and push libraries, and onDestroy unregisters from the event
 * bus.
 */
package com.prinetra.university;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.statusbar.tint.StatusBarTintHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class MyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        initStatusBar(this);
        setContentView(getLayoutId());
        initViews();
    }

    public void initStatusBar(Activity activity) {
        View statusBarView = findViewById(android.R.id.content);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the content is pushed down by the status-bar height, so it is
            // not drawn under the translucent bar.
            statusBarView.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarTintHelper mTintManager = new StatusBarTintHelper(activity);

        mTintManager.setTintResource(R.color.theme_color);
        mTintManager.setTintEnabled(true);

    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system dimension by name. The result stays 0 when the platform has no such
        // resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public abstract void initViews();

    public abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);

    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }
}
