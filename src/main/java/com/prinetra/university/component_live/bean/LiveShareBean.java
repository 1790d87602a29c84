/*
 * Has only getters, so the three strings stay null unless something writes the fields directly, as
 * a reflective JSON reader does.
 */
package com.prinetra.university.component_live.bean;

/**
 * Share text and link for a course or lesson.
 */
public class LiveShareBean {
    private String title;
    private String text;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
