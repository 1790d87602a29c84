/*
 * Holds one control message as read from the chat. Code, uid and id are fixed when the object is
 * built; only content can change, so the text shown can be replaced while the code and its targets
 * stay as received.
 */
package com.prinetra.university.component_live.bean;

/**
 * A control message of the live chat (sent as the JSON content of a type-99 message): code says what
 * happened (9000 answer link, 9001/9002 forbid all on/off, 9003/9004 forbid/allow one user uid,
 * 9005 message id withdrawn, 9006 live over), content is the text shown.
 */
public class IMCustomBean {
    private int code;
    private String content;
    private String uid;
    private String id;

    public IMCustomBean(int code, String content, String uid, String id) {
        this.code = code;
        this.content = content;
        this.uid = uid;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }
}
