/*
 * Finds the app's launcher activity and broadcasts a badge count for it; clearing the badge sends
 * a count of 0.
 */
package com.prinetra.university.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon, through the badge broadcast the launchers that show
 * counts listen for.
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        // The launch intent is null when the package has no launcher activity. In that case no
        // broadcast is sent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launcher activity's class name is sent along with the package so the launcher can
        // match the count to the right icon.
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    public static void clearBadge(Context context) {
        setBadgeCount(context, 0);
    }
}
