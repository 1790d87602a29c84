/*
 * Read-only senior record with getters only, so its fields can be set only reflectively.
 */
package com.prinetra.university.hp.senior.bean;

public class Senior {
    private String uid;
    private String name;
    private String img;
    private String content;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
