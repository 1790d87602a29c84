// Stand-in for the Polyv video cloud SDK: its small string helper.
package com.easefun.polyvsdk.danmaku;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
