/*
 * Holds a teacher's profile for display: image, introduction, concern code, course count and ids.
 * Its getters turn the count, concern state and image into display text and a URL.
 */
package com.prinetra.university.component_live.bean;

import com.google.gson.annotations.SerializedName;
import com.prinetra.university.common_work.constant.Constants;

import java.io.Serializable;

public class LiveTeacherInfoBean implements Serializable {
    private static final long serialVersionUID = 5230113345753377115L;

    private String img;
    private String introduction;
    private int concern_status;
    private String count;
    private String teacher_guid;
    private String classroom_guid;
    /**
     * Gson reads either c_teacher_name or teacher_name from JSON into this field, and writes it
     * back under c_teacher_name.
     */
    @SerializedName(value = "c_teacher_name", alternate = "teacher_name")
    private String teacher_name;

    /**
     * Plain concatenation, so a null count shows as "null".
     */
    public String getCountShow() {
        return "正在教授" + count + "门课程";
    }

    /**
     * Picks one of two fixed labels by isConcern, so only status 1 selects the first.
     */
    public String getConcern_status_show() {
        return isConcern() ? "取消关注" : "关注";
    }

    /**
     * A null img yields the Constants.IMAGE_URL_PREFIX prefix followed by "null".
     */
    public String getImgShow() {
        return Constants.IMAGE_URL_PREFIX + img;
    }

    /**
     * Only 1 counts as concerned; the default 0 reads as false.
     */
    public boolean isConcern() {
        return concern_status == 1;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public void setCount(String count) {
        this.count = count;
    }

    public String getTeacher_guid() {
        return teacher_guid;
    }

    public void setTeacher_guid(String teacher_guid) {
        this.teacher_guid = teacher_guid;
    }

    public String getClassroom_guid() {
        return classroom_guid;
    }

    public void setClassroom_guid(String classroom_guid) {
        this.classroom_guid = classroom_guid;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Static accessor for the fixed serialization id; it reads the constant and uses no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
