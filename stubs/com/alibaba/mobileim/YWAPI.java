// Stand-in for the Alibaba IM SDK: its entry point. One IM core per user id for the life of the process, so a
// core and a kit of the same user share login state and conversations.
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMCore> cores = new HashMap<>();

    /** There is no IM server to register the app key with. */
    public static void init(Application application, String appKey) {
    }

    public static synchronized YWIMCore createIMCore(String userId, String appKey) {
        YWIMCore core = cores.get(userId);
        if (core == null) {
            core = new YWIMCore(userId);
            cores.put(userId, core);
        }
        return core;
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit(createIMCore(userId, appKey));
    }
}
