/*
 * Holds the replies under one first-level comment, exposed through getters only. InfoBean extends
 * Comment with isgz, role and uids.
 */
package com.prinetra.university.video.bean;

import com.prinetra.university.find.bean.Comment;

import java.util.List;

/**
 * The replies under one comment (first_id) and their number.
 */
public class CommentTwoBean {
    private String first_id;
    /**
     * The count is text here, unlike the int count in CommentOneBean, so it must be parsed before
     * any arithmetic.
     */
    private String count;
    private List<InfoBean> info;

    public String getFirst_id() {
        return first_id;
    }

    public String getCount() {
        return count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * A reply: uids/nickname_a is the user it answers.
     */
    public static class InfoBean extends Comment {
        private String isgz;
        private String role;
        private String uids;

        public String getIsgz() {
            return isgz;
        }

        public String getRole() {
            return role;
        }

        public String getUids() {
            return uids;
        }
    }
}
