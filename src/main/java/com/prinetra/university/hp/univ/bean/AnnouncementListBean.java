/*
 * Holds an announcement's text and time; the epoch seconds must be multiplied by 1000 for
 * java.util.Date, which takes milliseconds.
 */
package com.prinetra.university.hp.univ.bean;

/**
 * An admission announcement; time is in epoch seconds.
 */
public class AnnouncementListBean {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
