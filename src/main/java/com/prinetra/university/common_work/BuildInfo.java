/*
 * Holds compile-time constants for this build: a debug flag, package name, build type, flavor,
 * version code and name, and two keys.
 */
package com.prinetra.university.common_work;

public final class BuildInfo {

    /**
     * These static final primitives and Strings are inlined into every class that uses them, so
     * all users must be recompiled after a change. With debug false, code inside if
     * (BuildInfo.debug) is dropped at compile time.
     */
    public static final boolean debug = false;

    public static final String packageName = "com.prinetra.university.common_work";
    public static final String buildType = "release";
    public static final String flavor = "gk_student";
    public static final int versionCode = 26;
    public static final String versionName = "1.5.3";
    public static final String apiKey = "YOUR_API_KEY";
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
}
