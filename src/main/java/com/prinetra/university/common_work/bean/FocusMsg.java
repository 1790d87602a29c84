/*
 * Read-only holder for a Profile list and a count len. Without setters they stay an empty list and
 * 0 unless filled reflectively.
 */
package com.prinetra.university.common_work.bean;

import com.prinetra.university.mine.bean.Profile;

import java.util.ArrayList;
import java.util.List;

public class FocusMsg {
    private List<Profile> info=new ArrayList<Profile>();
    private int len;

    public List<Profile> getInfo() {
        return info;
    }

    public int getLen() {
        return len;
    }
}
