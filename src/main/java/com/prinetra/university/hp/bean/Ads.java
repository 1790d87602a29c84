/*
 * Carries one advertisement record as strings: identifiers, title text, image and link addresses,
 * per-platform values and a display time window. The class exposes only getters and never assigns
 * its fields itself, so every field is null unless filled from outside its own methods. Being
 * Serializable lets an instance travel as one serialized object.
 */
package com.prinetra.university.hp.bean;

import java.io.Serializable;

public class Ads implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String img;
    private String url;
    private String addr;                    //地址
    private String inapp;
    private String ios_vc;
    private String android_vc;
    private String ht_id;
    private String btime;                   //广告显示开始时间 (time)
    private String etime;                   //广告显示结束时间 (time)

    /**
     * Fixed stream version: Java serialization refuses bytes written with a different value, so
     * changing it makes earlier serialized Ads unreadable.
     */
    private static final long serialVersionUID = 1L;

    public Ads() {
        super();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getAddr() {
        return addr;
    }

    public String getInapp() {
        return inapp;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIos_vc() {
        return ios_vc;
    }

    public String getAndroid_vc() {
        return android_vc;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getBtime() {
        return btime;
    }

    public String getEtime() {
        return etime;
    }

    @Override
    public String toString() {
        return "Ads{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", addr='" + addr + '\'' +
                ", inapp='" + inapp + '\'' +
                ", ios_vc='" + ios_vc + '\'' +
                ", android_vc='" + android_vc + '\'' +
                ", ht_id='" + ht_id + '\'' +
                '}';
    }
}
