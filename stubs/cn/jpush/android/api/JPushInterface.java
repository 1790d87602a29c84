// Stand-in for JPush: there is no push host, so the device never registers and its registration id is empty.
// Push broadcasts the app receives (cn.jpush.android.intent.*) are its own intents.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here, where the SDK starts registering the device.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
