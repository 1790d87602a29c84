/*
 * Serializable set of six counters, each stored as a String rather than a number, so callers must
 * convert them before doing any arithmetic. There are no setters, and every field stays null
 * unless something outside these methods sets it.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class MsgCount implements Serializable {

    private static final long serialVersionUID = 1L;
    private String at_count;
    private String fs_count;
    private String zan_count;
    private String tz_count;
    private String wd_count;
    private String pl_count;

    public String getPl_count() {
        return pl_count;
    }

    public String getAt_count() {
        return at_count;
    }

    public String getFs_count() {
        return fs_count;
    }

    public String getZan_count() {
        return zan_count;
    }

    public String getTz_count() {
        return tz_count;
    }

    public String getWd_count() {
        return wd_count;
    }

}
