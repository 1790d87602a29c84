/*
 * Lazily created, process-wide registry of open activities, used to close screens as a group.
 * Activities add and remove themselves. exit finishes every tracked activity and clears the image
 * loaders' memory caches, while backToMain finishes all but MainActivity instances. The list keeps
 * insertion order, so its last entry is read as the top activity and the one before it as the
 * second.
 */
package com.prinetra.university;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.IBaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class ExitApplication extends MultiDexApplication {

    private static final String TAG = "ExitApplication";
    private List<Activity> activities;

    private static ExitApplication instance;

    private ExitApplication() {
        activities = new LinkedList<Activity>();
    }

    public static ExitApplication getInstance() {
        if (null == instance) {
            instance = new ExitApplication();
        }

        return instance;
    }

    /**
     * Duplicates are allowed; removeActivity drops only the first matching entry, so an activity
     * added twice must be removed twice.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Both image memory caches are emptied after the finish calls are issued, using the shared
        // application context rather than any finishing activity.
        ImageLoaderUtil.getInstance().clearImageMemoryCache(IBaseApplication.applicationContext);
        ImageLoader.getInstance().clearMemoryCache();
        MobclickAgent.c(IBaseApplication.applicationContext);
    }

    public void backToMain() {
        for (Activity activity : activities) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Returns null when fewer than two activities are tracked. With [A, B, C] the size is 3, so
     * index 1 returns B.
     */
    public Activity getSecondActivity() {
        if (activities.size() < 2)
            return null;
        return activities.get(activities.size() - 2);
    }

    /**
     * Needs at least one tracked activity; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    public Activity getTopActivity() {
        return activities.get(activities.size() - 1);
    }
}
