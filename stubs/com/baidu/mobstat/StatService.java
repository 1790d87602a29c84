// Stand-in for Baidu mobile statistics: nothing is traced, as there is no statistics host.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void autoTrace(Context context) {
    }
}
