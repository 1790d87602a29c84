/*
 * Serializable topic record whose constructor sets only id and title; subtitle, img and dt have no
 * setters and stay null unless a reflective parser such as Gson fills them.
 */
package com.prinetra.university.find.bean;

import java.io.Serializable;

/**
 * A community topic; dt is its number of posts.
 */
public class Topic implements Serializable {
    /**
     * Fixed so serialized topics stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String subtitle;
    private String img;
    private String dt;

    public Topic(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getDt() {
        return dt;
    }
}
