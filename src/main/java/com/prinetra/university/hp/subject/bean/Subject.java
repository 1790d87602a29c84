/*
 * Read-only holder for one subject entry. SubjectFragment builds instances with Gson, which sets
 * these private fields straight from the JSON since there are no setters or constructor, and the
 * list adapter and item click read them back through the getters.
 */
package com.prinetra.university.hp.subject.bean;

import java.io.Serializable;

/**
 * Field names match the JSON keys of the subject list response.
 */
public class Subject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String sc;
    private String img;
    private String nickname;
    private String time;
    private String issc;
    private String head;
    private String pl;
    /**
     * Sent as the "id" extra when a list row is clicked to open the detail screen.
     */
    private String id;

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIssc() {
        return issc;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPl() {
        return pl;
    }

    public String getSc() {
        return sc;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
