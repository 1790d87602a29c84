/*
 * Holds one entry of a followed-teacher list: image path, teacher id and name, concern code and
 * course count. Instances can be parsed from JSON with Gson, and two display getters build an
 * image URL and a course-count label.
 */
package com.prinetra.university.component_live.bean;

import com.google.gson.Gson;
import com.prinetra.university.common_work.constant.Constants;

import java.io.Serializable;

public class LiveMyAttentionBean implements Serializable {
    private static final long serialVersionUID = -8641179485241150158L;

    private String img;
    private String teacher_guid;
    private String teacher_name;
    /**
     * Raw int code; this class has no boolean helper to interpret it.
     */
    private int concern_status;
    private String count;

    /**
     * Builds a new Gson on each call and maps matching JSON keys onto the fields.
     */
    public static LiveMyAttentionBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveMyAttentionBean.class);
    }

    public String getImg() {
        return img;
    }
    /**
     * Plain concatenation with the Constants.IMAGE_URL_PREFIX prefix, so a null img yields the prefix followed
     * by "null".
     */
    public String getImgShow() {
        return Constants.IMAGE_URL_PREFIX + img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
    public String getTeacher_guid() {
        return teacher_guid;
    }

    public void setTeacher_guid(String teacher_guid) {
        this.teacher_guid = teacher_guid;
    }

    public int getConcern_status() {
        return concern_status;
    }

    public void setConcern_status(int concern_status) {
        this.concern_status = concern_status;
    }

    public String getCount() {
        return count;
    }

    /**
     * Concatenates count into a fixed label, so a null count appears as "null".
     */
    public String getCountShow() {
        return "正在教授" + count + "门课程";
    }

    public void setCount(String count) {
        this.count = count;
    }
}
