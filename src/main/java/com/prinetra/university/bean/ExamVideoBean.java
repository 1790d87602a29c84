/*
 * Video entry with id, title, teacher name, image and an is_wbl flag, all strings.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

public class ExamVideoBean implements Serializable {
    private String vp_id;
    private String title;
    private String teacher_name;
    private String img;
    private String is_wbl;

    public String getVp_id() {
        return vp_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getImg() {
        return img;
    }

    public String getIs_wbl() {
        return is_wbl;
    }

    /**
     * is_wbl is the only field with a setter, so callers can change this flag after parsing while
     * the others stay as loaded.
     */
    public void setIs_wbl(String is_wbl) {
        this.is_wbl = is_wbl;
    }
}
