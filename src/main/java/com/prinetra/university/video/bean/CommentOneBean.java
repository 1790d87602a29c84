/*
 * Holds one page of first-level comments and its totals, read through getters only. InfoBean
 * extends Comment with isgz and role.
 */
package com.prinetra.university.video.bean;

import com.prinetra.university.find.bean.Comment;

import java.util.List;

/**
 * A page of first-level comments with the totals: count comments, plcount replies, dzcount likes.
 */
public class CommentOneBean {
    private int count;
    private int plcount;
    private int dzcount;
    /**
     * null when the data has no list, so callers must check before iterating.
     */
    private List<InfoBean> info;

    public int getCount() {
        return count;
    }

    public int getPlcount() {
        return plcount;
    }

    public int getDzcount() {
        return dzcount;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * A comment: isdz/isgz "1" when the user liked it / follows its author.
     */
    public static class InfoBean extends Comment {
        private String isgz;
        private String role;

        public String getIsgz() {
            return isgz;
        }

        public String getRole() {
            return role;
        }
    }
}
