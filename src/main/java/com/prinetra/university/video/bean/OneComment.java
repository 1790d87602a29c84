package com.prinetra.university.video.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A first-level comment with its replies (mTwoComment); mParentId is the id replies are posted under.
 */
public class OneComment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String uid;
    private String nickname;
    private String head;
    private String content;
    private String time;
    private String zan;
    private String isdz;
    private String isgz;
    private String hf;
    private String pl_id;
    private String role;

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

    public String getIsgz() {
        return isgz;
    }

    public void setIsgz(String isgz) {
        this.isgz = isgz;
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

    public String mParentId;
    public ArrayList<DetailComment> mTwoComment;

    public void setParentId(String parentId) {
        this.mParentId = parentId;
    }

    public List<DetailComment> getTwoComment() {
        return mTwoComment;
    }

    public void setTwoComment(ArrayList<DetailComment> twoComment) {
        this.mTwoComment = twoComment;
    }
}
