package com.prinetra.x5webview;

import android.app.Application;

import com.tencent.smtt.sdk.CookieSyncManager;

/**
 * Prepares the web component once at application start: the cookie store the web pages share.
 */
public class X5Initializer {

    public static void init(Application application) {
        CookieSyncManager.createInstance(application);
    }
}
