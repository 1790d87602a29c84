/*
 * Serializable user record with uid, role, head, nickname and two string flags, isgz and wdgz.
 * Only isgz and wdgz have setters. The other four fields have only getters and stay null unless
 * something other than these methods sets them.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class Ff implements Serializable {

    private static final long serialVersionUID = 1L;
    private String uid;
    private String role;
    private String head;
    private String nickname;
    private String isgz;
    private String wdgz;

    public String getRole() {
        return role;
    }

    public String getWdgz() {
        return wdgz;
    }

    public void setWdgz(String wdgz) {
        this.wdgz = wdgz;
    }

    public String getUid() {
        return uid;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsgz() {
        return isgz;
    }

    public void setIsgz(String isgz) {
        this.isgz = isgz;
    }
}
