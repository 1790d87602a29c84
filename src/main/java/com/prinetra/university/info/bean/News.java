/*
 * Serializable news item with getters only. Every field, count included, is a String, so callers
 * parse count and compare show_vip_img with "0".
 */
package com.prinetra.university.info.bean;

import java.io.Serializable;

/**
 * A news item: origin is its source, count its reads, show_vip_img "0" hides the VIP badge.
 */
public class News implements Serializable {
    /**
     * A fixed serial version keeps serialized items readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String img;
    private String origin;
    private String time;
    private String count;
    private String show_vip_img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }

    public String getShow_vip_img() {
        return show_vip_img;
    }
}
