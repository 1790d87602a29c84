/*
 * Only role has a getter; the other fields are set here and leave the object only as a whole. The
 * fixed serialVersionUID keeps a stored draft readable after compatible field changes.
 */
package com.prinetra.university.bean.bbs;

import java.io.Serializable;

/**
 * A question being written; kept in CacheUtils so the asker's role is remembered.
 */
public class BbsPublishBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private String kq;
    private String phone;
    private String role;
    private String score;
    private String wl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setKq(String kq) {
        this.kq = kq;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWl(String wl) {
        this.wl = wl;
    }
}
