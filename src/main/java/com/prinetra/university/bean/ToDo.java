/*
 * Read-only row: nothing here sets the fields, so the booleans stay false and the strings null
 * unless they are filled from outside; a null more means no tip text.
 */
package com.prinetra.university.bean;

/**
 * One row of the Mine menu: icon, title, optional tip text, and the new/jump markers.
 */
public class ToDo {
    private int img;
    private String title;
    private String more;
    private boolean hide_jump;
    private boolean showNew;

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getMore() {
        return more;
    }

    public boolean isHide_jump() {
        return hide_jump;
    }

    public boolean isShowNew() {
        return showNew;
    }
}
