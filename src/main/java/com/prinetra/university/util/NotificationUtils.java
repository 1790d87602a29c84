/*
 * Checks whether the app may post notifications. If not, it shows a confirm dialog whose action
 * opens the notification settings page that matches the platform version.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.callback.BoolChecker;

public class NotificationUtils {

    /**
     * Notifications found allowed are remembered as "NOTIFICATION_ACCESS", and the prompt stops.
     * Otherwise the user is asked to allow them in the app's notification settings.
     */
    public static void promptNotificationSettings(final Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // Only true is ever written here; finding notifications disabled leaves any stored
            // value unchanged.
            SPUtils.getInstance().put("NOTIFICATION_ACCESS", true);
            return;
        }
        DialogUtils.showConfirmDialog(activity, "温馨提示", "请开启通知，及时收到消息提醒", new BoolChecker() {
            @Override
            public boolean checkValid() {
                // The checker opens settings and returns true.
                activity.startActivity(getSettingsIntent(activity));
                return true;
            }
        }, null);
    }

    private static Intent getSettingsIntent(Activity activity) {
        Intent intent;
        // Android O and later have a per-app notification screen keyed by EXTRA_APP_PACKAGE. Older
        // versions fall back to the app details page, which is addressed by a package: URI built
        // from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        return intent;
    }
}
