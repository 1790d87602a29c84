// Stand-in for MobSDK (ShareSDK's base): there is no Mob account to set up.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Does nothing here, unlike MobSDK, which sets up the SDK for the app.
     */
    public static void init(Context context) {
    }
}
