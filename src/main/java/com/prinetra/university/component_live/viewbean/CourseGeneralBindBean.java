/*
 * Wraps a course in observable fields so that the bound layout redraws whenever one of them is
 * set.
 */
package com.prinetra.university.component_live.viewbean;

import android.databinding.ObservableField;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.bean.CourseBean;

/**
 * What the course summary (live_detail_course_general) shows: the course, its follow button text
 * and state, and the click handler.
 */
public class CourseGeneralBindBean {
    public final ObservableField<CourseBean> courseBean = new ObservableField<>();
    public final ObservableField<String> concernShow = new ObservableField<>();
    public final ObservableField<Boolean> concernStatus = new ObservableField<>();
    /**
     * createBean never sets this field; the caller must set it, or clicks reach no handler.
     */
    public final ObservableField<ClickCallback> commonClick = new ObservableField<>();

    /**
     * A bean for the course; with a null course the fields stay empty.
     */
    public static CourseGeneralBindBean createBean(CourseBean course) {
        CourseGeneralBindBean bean = new CourseGeneralBindBean();
        if (course != null) {
            bean.courseBean.set(course);
            // The follow text and state are copied from the course only once. After a follow or
            // unfollow, the caller has to set concernShow and concernStatus again, because setting
            // courseBean alone leaves them unchanged.
            bean.concernShow.set(course.getConcern_status_show());
            bean.concernStatus.set(course.isConcern());
        }
        return bean;
    }
}
