/*
 * Groups one teacher's info with a list of CourseBean entries, both filled by Gson from JSON
 * through objectFromData.
 */
package com.prinetra.university.component_live.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class LiveTeacherDetailBean implements Serializable {
    private static final long serialVersionUID = -6935485832177446588L;
    private LiveTeacherInfoBean teacher_info;
    private List<CourseBean> classroom_list;

    /**
     * Gson fills teacher_info and classroom_list recursively; a key absent from the JSON leaves
     * its field null.
     */
    public static LiveTeacherDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveTeacherDetailBean.class);
    }

    public LiveTeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(LiveTeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    public List<CourseBean> getClassroom_list() {
        return classroom_list;
    }

    public void setClassroom_list(List<CourseBean> classroom_list) {
        this.classroom_list = classroom_list;
    }
}
