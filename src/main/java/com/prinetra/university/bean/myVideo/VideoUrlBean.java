/*
 * The url sits one level down under data, so callers must check getData() for null before calling
 * getUrl().
 */
package com.prinetra.university.bean.myVideo;

/**
 * The play address of a video.
 */
public class VideoUrlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
