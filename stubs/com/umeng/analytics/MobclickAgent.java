// Stand-in for Umeng analytics: page and session events go nowhere, as there is no analytics host.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Called as the process is about to end (the caller uses the SDK's short name c). */
    public static void c(Context context) {
    }
}
