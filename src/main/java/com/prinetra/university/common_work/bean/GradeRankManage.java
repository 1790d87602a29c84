/*
 * Serializable record of one saved score or rank, so a whole record can travel in a Bundle. Every
 * value is a string. Most fields have setters, so code can change a record in place, but wl and
 * the three core subject flags have only getters.
 */
package com.prinetra.university.common_work.bean;

import java.io.Serializable;

/**
 * A saved score or rank of the user: grade is the score (or rank), wl the arts/science track,
 * pici the batch, status "1" the one in use. For the new-gaokao areas each subject flag (wuli, hx,
 * sw, ls, dl, zz, js, chinese, math, english) is "1" when chosen.
 */
public class GradeRankManage implements Serializable {
    /**
     * Fixed at 1, so a stored or passed copy can still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * One field for either a score or a rank; the value alone does not say which it is.
     */
    private String grade;
    private String wl;
    private String pici;
    /**
     * Compared with "1"; setStatus on one record never touches any other, so keeping a single
     * record in use is up to the caller.
     */
    private String status;
    /**
     * A null flag is not "1", so an unset subject counts as not chosen.
     */
    private String wuli;
    private String hx;
    private String sw;
    private String ls;
    private String dl;
    private String zz;
    private String js;
    private String chinese;
    private String math;
    private String english;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getWl() {
        return wl;
    }

    public String getPici() {
        return pici;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWuli() {
        return wuli;
    }

    public void setWuli(String wuli) {
        this.wuli = wuli;
    }

    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public String getLs() {
        return ls;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getChinese() {
        return chinese;
    }

    public String getMath() {
        return math;
    }

    public String getEnglish() {
        return english;
    }
}
