/*
 * Serializable holder of three counts, dongtaiCount, commentCount and shareCount, kept as strings
 * and exposed through getters only.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

public class PointWin30Bean implements Serializable {
    private String dongtaiCount;
    private String commentCount;
    private String shareCount;

    public String getDongtaiCount() {
        return dongtaiCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }
}
