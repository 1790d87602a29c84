/*
 * Describes one entry in a list of services: an icon and a title given as int resource ids,
 * display flags, a count, sign-related state and a Work action. The three constructors differ only
 * in which of showLine, isSuggest and isNew they set; any flag a constructor skips starts false.
 * isSign, isSigned and point can be changed only through their setters. The action is held as a
 * Work, which is run by passing it the Fragment to act from.
 */
package com.prinetra.university.hp.bean;

import android.support.v4.app.Fragment;

import java.io.Serializable;

public class FreeServiceItem implements Serializable {

    private int iconID;
    private int titleID;
    private boolean isNew;
    private boolean showLine;
    private boolean isSuggest;
    /**
     * Starts at -1, so a 0 passed to setCount stays distinguishable from a count that was never
     * set.
     */
    private int count = -1;
    private Work work;

    private boolean isSign;
    private boolean isSigned;
    private String point;

    public FreeServiceItem(int iconID, int titleID, Work work) {
        this.iconID = iconID;
        this.titleID = titleID;
        this.work = work;
    }

    public FreeServiceItem(int iconID, int titleID, boolean showLine, Work work) {
        this.iconID = iconID;
        this.titleID = titleID;
        this.showLine = showLine;
        this.work = work;
    }

    public FreeServiceItem(int iconID, int titleID, boolean isSuggest, boolean isNew, Work work) {
        this.iconID = iconID;
        this.titleID = titleID;
        this.isSuggest = isSuggest;
        this.isNew = isNew;
        this.work = work;
    }

    public boolean isSuggest() {
        return isSuggest;
    }

    public void setSuggest(boolean isSuggest) {
        this.isSuggest = isSuggest;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getIconID() {
        return iconID;
    }

    public int getTitleID() {
        return titleID;
    }

    public Work getWork() {
        return work;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Extends Serializable so the enclosing item stays serializable; a lambda or class
     * implementing it must capture only serializable state, or serializing the item fails.
     */
    public interface Work extends Serializable {
        void work(Fragment from);
    }
}
