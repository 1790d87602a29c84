// Stand-in for DoraemonKit (a debugging panel), under the short name the caller uses: installs nothing.
package com.didichuxing.doraemonkit;

import android.app.Application;

public class b {

    public static void a(Application application) {
    }
}
