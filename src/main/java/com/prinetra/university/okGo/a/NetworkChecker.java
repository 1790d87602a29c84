/*
 * Two static checks over the system connectivity service. isConnected only answers, while
 * checkNetwork also shows a toast when the answer is false, so a caller can skip a request up
 * front.
 */
package com.prinetra.university.okGo.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prinetra.university.common_work.R;
import com.prinetra.university.util.DialogUtils;

/**
 * Checks whether the device has a network connection.
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        // The application context is used, so the service lookup is not tied to the activity
        // passed in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Like isConnected, and tells the user when there is no connection. */
    public static boolean checkNetwork(Context context) {
        if (isConnected(context)) {
            return true;
        }
        // The toast goes to the given context, and the method still returns false afterwards.
        DialogUtils.showToast(context, R.string.network_error);
        return false;
    }
}
