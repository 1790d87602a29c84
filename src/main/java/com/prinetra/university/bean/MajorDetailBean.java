/*
 * Mutable holder for three strings, major, smallMajor and subjectRange, each with a getter and
 * setter; unlike the other records here it does not implement Serializable.
 */
package com.prinetra.university.bean;

public class MajorDetailBean {

    private String major;
    private String smallMajor;
    private String subjectRange;

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSmallMajor() {
        return smallMajor;
    }

    public void setSmallMajor(String smallMajor) {
        this.smallMajor = smallMajor;
    }

    public String getSubjectRange() {
        return subjectRange;
    }

    public void setSubjectRange(String subjectRange) {
        this.subjectRange = subjectRange;
    }
}
