/*
 * Serializable record of one grade entry, with every field held as a string; only status has a
 * setter, and the other four fields are read-only through their getters.
 */
package com.prinetra.university.hp.grade.bean;

import java.io.Serializable;

public class GradeManage implements Serializable {
    private static final long serialVersionUID = 1L;
    private String grade;
    private String id;
    private String kq;
    private String status;

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }


    public String getKq() {
        return kq;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWl() {
        return wl;
    }

    private String wl;


}
