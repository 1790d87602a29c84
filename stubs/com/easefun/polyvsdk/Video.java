// Stand-in for the Polyv video cloud SDK: a video known only by its vid; the cloud's video info never loads.
package com.easefun.polyvsdk;

public class Video {

    public enum HlsSpeedType {
        SPEED_1X
    }

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }

    private final String vid;

    public Video(String vid) {
        this.vid = vid;
    }

    /**
     * There is no video cloud to ask, so the info arrives as null.
     */
    public static void loadVideo(String vid, OnVideoLoaded listener) {
        listener.onloaded(null);
    }

    public String getVid() {
        return vid;
    }

    /**
     * The cover image URL; none is known.
     */
    public String getFirstImage() {
        return "";
    }
}
