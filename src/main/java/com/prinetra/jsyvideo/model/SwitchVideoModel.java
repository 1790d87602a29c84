/*
 * Holds a name and a URL, set once in the constructor; SmartPickVideo plays the URL of the first
 * entry.
 */
package com.prinetra.jsyvideo.model;

/**
 * One quality of a video: its label (e.g. "普通") and its address.
 */
public class SwitchVideoModel {

    private String name;
    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
