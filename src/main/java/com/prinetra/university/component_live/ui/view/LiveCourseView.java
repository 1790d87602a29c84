/*
 * Callbacks that deliver a list of courses and a course category string to a screen.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.CourseBean;

import java.util.List;

public interface LiveCourseView extends BaseView {

    void showCourses(List<CourseBean> data);

    void showCategory(String courseType);
}
