// Stand-in for the Polyv video cloud SDK: set-up only gives the client its download folder; no account, no network.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvInit {

    public void init(Context context) {
        PolyvSDKClient.getInstance().setDownloadDir(new File(context.getFilesDir(), "polyvdownload"));
    }
}
