/*
 * Serializable holder for a comment author's uid and name, plus the is_gz and pl_id strings,
 * exposed both as public fields and through getters and setters.
 */
package com.prinetra.university.video.bean;

import java.io.Serializable;

/**
 * 文件描述：用户的实体类
 */


public class CommentUser implements Serializable{
    public String mUid;
    public String mName;
    public String is_gz;
    public String pl_id;
    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIs_gz() {
        return is_gz;
    }

    public void setIs_gz(String is_gz) {
        this.is_gz = is_gz;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public CommentUser(String uid, String name) {
        mUid = uid;
        mName = name;
    }

    /**
     * Sets pl_id as well; the two-argument constructor leaves pl_id and is_gz null.
     */
    public CommentUser(String uid, String name, String pl_id) {
        mUid = uid;
        mName = name;
        this.pl_id=pl_id;
    }
}
