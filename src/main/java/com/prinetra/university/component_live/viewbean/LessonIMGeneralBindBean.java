/*
 * Wraps a lesson in observable fields so that the bound layout redraws whenever one of them is
 * set.
 */
package com.prinetra.university.component_live.viewbean;

import android.databinding.ObservableField;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.bean.LessonIMBean;

/**
 * What the lesson summary (live_detail_lesson_general) shows: the lesson, its follow button text
 * and state, and the click handler.
 */
public class LessonIMGeneralBindBean {
    public final ObservableField<LessonIMBean> lessonIMBean = new ObservableField<>();
    public final ObservableField<String> concernShow = new ObservableField<>();
    public final ObservableField<Boolean> concernStatus = new ObservableField<>();
    /**
     * createBean never sets this field; the caller must set it, or clicks reach no handler.
     */
    public final ObservableField<ClickCallback> commonClick = new ObservableField<>();

    /**
     * A bean for the lesson; with a null lesson the fields stay empty.
     */
    public static LessonIMGeneralBindBean createBean(LessonIMBean lesson) {
        LessonIMGeneralBindBean bean = new LessonIMGeneralBindBean();
        if (lesson != null) {
            bean.lessonIMBean.set(lesson);
            // The follow text and state are copied from the lesson only once. After a follow or
            // unfollow, the caller has to set concernShow and concernStatus again, because setting
            // lessonIMBean alone leaves them unchanged.
            bean.concernShow.set(lesson.getConcern_status_show());
            bean.concernStatus.set(lesson.isConcern());
        }
        return bean;
    }
}
