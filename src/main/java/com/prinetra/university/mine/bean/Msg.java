/*
 * Serializable message record holding an id, type, title, two content strings, status, time and
 * image, plus the sender's uid, nickname, head and role. Every field is read through a getter.
 * isgz is the only field with a setter, so it alone can be changed after the object is loaded; the
 * rest stay null unless something other than these methods fills them.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class Msg implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;
    private String type;
    private String title;
    private String content;
    private String content_a;
    private String status;
    private String time;
    private String img;
    private String uid;
    private String nickname;
    private String head;
    private String isgz;
    private String role;

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public String getContent_a() {
        return content_a;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsgz() {
        return isgz;
    }

    /**
     * Lets a caller update the isgz flag in place on a message that is already held in a list.
     */
    public void setIsgz(String isgz) {
        this.isgz = isgz;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

}
