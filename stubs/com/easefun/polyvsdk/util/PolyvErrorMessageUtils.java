// Stand-in for the Polyv video player: the text shown for a play error code.
package com.easefun.polyvsdk.util;

public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(int errorCode) {
        // Every error code gives this same message in this stub, while the Polyv SDK picks the
        // message by the code.
        return "视频播放出错";
    }
}
