/*
 * A serializable comment record with two ways to build it. The no-argument constructor plus
 * setters fill the text fields. The three-argument constructor sets only the commentator, the
 * content and the receiver. All counts and flags are kept as strings.
 */
package com.prinetra.university.video.bean;

import java.io.Serializable;

/**
 * A reply under a comment, between its commentator and the receiver it answers; first_id is the
 * comment it belongs to.
 */
public class DetailComment implements Serializable {
    /**
     * Fixed at 1L; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String uid;
    private String nickname;
    private String head;
    private String content;
    private String time;
    private String zan;
    private String isdz;
    private String hf;
    private String pl_id;
    private String role;
    private String first_id;
    /**
     * The number is text, so parse it before comparing or adding.
     */
    private String count;

    /**
     * Leaves every field null, including the two user fields below.
     */
    public DetailComment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getIsdz() {
        return isdz;
    }

    public void setIsdz(String isdz) {
        this.isdz = isdz;
    }

    public String getHf() {
        return hf;
    }

    public void setHf(String hf) {
        this.hf = hf;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFirst_id() {
        return first_id;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * These public user fields are serialized with the rest, so their type must be Serializable or
     * writing a DetailComment throws NotSerializableException.
     */
    public CommentUser mCommentator;
    public CommentUser mReceiver;

    /**
     * id, uid, time and the other string fields stay null.
     */
    public DetailComment(CommentUser commentator, String content, CommentUser receiver) {
        this.mCommentator = commentator;
        this.content = content;
        this.mReceiver = receiver;
    }
}
