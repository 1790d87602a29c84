// Stand-in for the Polyv video cloud SDK: the client only knows where downloaded videos and their extra files would lie.
package com.easefun.polyvsdk;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient instance = new PolyvSDKClient();
    private File downloadDir;

    public static PolyvSDKClient getInstance() {
        return instance;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    /**
     * Folder of a video's extra resources (cover image and the like); nothing is ever downloaded into it here.
     */
    public File getVideoDownloadExtraResourceDir(String vid) {
        return new File(new File(downloadDir, "extra"), vid);
    }
}
