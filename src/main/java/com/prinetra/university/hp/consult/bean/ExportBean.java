/*
 * Read-only expert list response. open and special arrive as strings, so callers must compare open
 * with "1" and parse special before indexing info.
 */
package com.prinetra.university.hp.consult.bean;

import java.util.List;

/**
 * The experts of the super-VIP service: open "1" when it can be chosen, special the index of the
 * recommended expert.
 */
public class ExportBean {
    private List<Expert> info;
    private List<String> notice;
    private String open;
    private String special;

    public List<Expert> getInfo() {
        return info;
    }

    public List<String> getNotice() {
        return notice;
    }

    public String getOpen() {
        return open;
    }

    public String getSpecial() {
        return special;
    }
}
