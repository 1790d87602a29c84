/*
 * Serializable expert record, so it can be put in Intent extras. When built with the constructor,
 * zhiwu and content stay null; they are set only when the fields are populated reflectively.
 */
package com.prinetra.university.hp.consult.bean;

import java.io.Serializable;

/**
 * An expert (zhiwu is the job title).
 */
public class Expert implements Serializable {
    /**
     * A fixed serial version lets serialized copies be read back while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String uid;
    private String name;
    private String head;
    private String zhiwu;
    private String content;

    /**
     * An expert known only from an IM profile: id, nickname and avatar.
     */
    public Expert(String uid, String name, String head) {
        this.uid = uid;
        this.name = name;
        this.head = head;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public String getContent() {
        return content;
    }

    /**
     * The expert's user id, the same as uid.
     */
    public String getUserId() {
        return uid;
    }

    /**
     * The avatar for small displays, the same as head.
     */
    public String getSmallImg() {
        return head;
    }
}
