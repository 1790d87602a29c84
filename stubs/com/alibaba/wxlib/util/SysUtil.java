// Stand-in for the Alibaba IM SDK (wxlib): tells the app's processes apart by name.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /** The IM push service would run in the process named "<package>:TcmsService"; the stand-in starts none. */
    public static boolean isTCMSServiceProcess(Context context) {
        String name = Application.getProcessName();
        return name != null && name.equals(context.getPackageName() + ":TcmsService");
    }

    /** A process whose name is unknown counts as the main one. */
    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || application == null || name.equals(application.getPackageName());
    }
}
