/*
 * Extends the reply record with isgz, a parent id and a list of replies, so one type can describe
 * a comment together with its thread.
 */
package com.prinetra.university.video.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level comment with its replies (mTwoComment); mParentId is the id replies are posted under.
 * It carries the same fields as a reply, plus isgz.
 */
public class OneComment extends DetailComment {
    /**
     * Its own version id, so a change to either class can be versioned separately.
     */
    private static final long serialVersionUID = 1L;
    private String isgz;

    public String getIsgz() {
        return isgz;
    }

    public void setIsgz(String isgz) {
        this.isgz = isgz;
    }

    public String mParentId;
    /**
     * An ArrayList keeps the field serializable along with the comment. getTwoComment returns this
     * same list, null until it is set, so changes made through it change this comment.
     */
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
